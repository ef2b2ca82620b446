/*
 * Drives the app by hand from standard input. main runs the Session test through JUnit so that
 * Robolectric supplies the Android environment. Session starts the BackendServer, opens the
 * launcher activity and then plays one command per line. It keeps its own back stack of activity
 * controllers and moves time forward with pass after each step; pass calls follow, which turns
 * each started intent into a pushed activity and closes finished ones. find and click resolve
 * command targets by id name or shown text, and screen prints the visible texts of the top
 * activity and any showing dialog and saves a PNG of them.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import server.BackendServer;

/**
 * The start: runs the backend stand-in, launches the app's launcher activity under Robolectric and plays
 * the steps read from standard input (type, tap, choose, pull, back, wait, screen, network) as a phone's user would.
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        // Robolectric needs its test runner, so the session runs as a JUnit test. The exit code is
        // 0 only when it passed.
        Result r = JUnitCore.runClasses(Session.class);
        r.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Session {
        /**
         * Back stack with the top activity at the head: push and peek both act on the front.
         */
        private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        /**
         * Numbers the saved pictures so their files sort in order.
         */
        private int shots;
        private Intent outside; // the last screen opened outside the app (a file picker), for `pick`

        @Test
        public void run() throws Exception {
            BackendServer server = BackendServer.start();
            // Kept so that server start listens again on the same port, and the URL the app was
            // given stays valid.
            int port = URI.create(server.url()).getPort();
            System.setProperty("api.base.url", server.url());
            System.out.println("server: " + server.url());
            if ("stopped".equals(System.getProperty("start.server"))) server.stop(); // a server that is down at launch
            if (System.getProperty("start.device") != null) // the phone's device id, where the app keeps it
                RuntimeEnvironment.getApplication().getSharedPreferences("GameAppPrefs", Context.MODE_PRIVATE).edit().putString("device_uuid", System.getProperty("start.device")).commit();
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Captured before any step changes it, so network on can restore the same connection.
            NetworkInfo net = cm.getActiveNetworkInfo(); // the phone's connection, for `network on`
            ShadowChoreographer.setPaused(true); // frames run as the clock moves, as on a phone
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            show(launch);
            pass(400);
            screen();
            pass(3500); // past the start-up checks
            screen();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                System.out.println("> " + line);
                // At most three parts, so the text given to type keeps its spaces.
                String[] w = line.split(" ", 3);
                try {
                    switch (w[0]) {
                        // A literal backslash-n in the input becomes a line break. With no text
                        // given, the field is cleared.
                        case "type": ((EditText) find(w[1], true)).setText(w.length > 2 ? w[2].replace("\\n", "\n") : ""); break;
                        // Takes the whole rest of the line, so a tap can name a text that contains
                        // spaces.
                        case "tap": click(find(line.substring(4).trim(), false)); break;
                        case "choose": choose((AdapterView<?>) find(w[1], true), w[2]); break;
                        case "pull": { SwipeRefreshLayout s = (SwipeRefreshLayout) find(w[1], true); if (s.isEnabled() && !s.isRefreshing()) s.refresh(); break; } // as a pull: not while refreshing
                        case "back": back(); break;
                        // Steps that end in continue skip the 400 ms pass below.
                        case "network": shadowOf(cm).setActiveNetworkInfo("off".equals(w[1]) ? null : net); continue;
                        case "server": if ("stop".equals(w[1])) server.stop(); else server.listen(port); continue;
                        // The result goes to the top activity as the answer to the outside intent
                        // saved in follow, and carries the given file's URI.
                        case "pick": shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(line.substring(5).trim())))); break;
                        case "wait": pass(Long.parseLong(w[1])); continue;
                        case "screen": screen(); continue;
                        default: System.out.println("  steps: type <id> <text> | tap <id or text> | choose <id> <item> | pull <id> | back | pick <file> | wait <ms> | screen | server stop|start | network off|on"); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("  step failed: " + e);
                    continue;
                }
                // After a UI step, 400 ms pass, so its replies and started screens are handled
                // before the next line is read.
                pass(400);
            }
            server.stop();
        }

        private Activity top() { return stack.isEmpty() ? null : stack.peek().get(); }

        /**
         * Only the latest dialog counts, and only while it shows; an earlier dialog still open
         * underneath is not seen.
         */
        private Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }

        // Lets time go by on the main looper and the background threads alike, following started activities.
        private void pass(long ms) throws Exception {
            // Works in 25 ms steps and rounds up: wait 30 runs two steps (50 ms), and wait 0 runs
            // none.
            for (long t = 0; t < ms; t += 25) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                follow();
            }
        }

        /**
         * Drains every intent started since the last step. An intent without a component is kept
         * in outside for pick. CLEAR_TASK closes the whole stack first. CLEAR_TOP with a matching
         * activity closes the activities above it and hands it the intent; otherwise the running
         * top is paused and stopped and the new activity is pushed. Finally, activities that
         * called finish() are closed, and a newly exposed top is restarted and resumed.
         */
        private void follow() throws Exception {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) { System.out.println("  (opens outside the app: " + next + ")"); outside = next; continue; }
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                // True while the current top is still resumed. It turns false once that top is
                // closed, since everything below it is already stopped.
                boolean running = true;
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
                    while (!stack.isEmpty()) { close(stack.peek(), running); running = false; }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> cls.isInstance(c.get()))) {
                    while (!cls.isInstance(top())) { close(stack.peek(), running); running = false; }
                    stack.peek().newIntent(next);
                    // The target was stopped only if activities above it were closed; if it was
                    // already on top, it just gets the intent.
                    if (!running) stack.peek().restart().resume();
                } else {
                    if (running && !stack.isEmpty()) stack.peek().pause().stop();
                    show(next);
                }
            }
            Activity before = top();
            // Iterates over a copy because close removes from the stack. Only the old top was
            // running, so only it is paused first.
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) if (c.get().isFinishing()) close(c, c.get() == before);
            // If the old top finished, the activity now exposed was stopped and must come back.
            if (top() != before && top() != null) stack.peek().restart().resume();
        }

        // Only the activity on top is running; the ones below it are stopped already.
        private void close(ActivityController<? extends Activity> c, boolean running) {
            if (running) c.pause().stop();
            c.destroy();
            stack.remove(c);
        }

        private void show(Intent intent) throws Exception {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume, so the pushed activity is the running top.
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        }

        // As on a phone: a dialog's back first, else the activity's own onBackPressed where it has one, else its own finish().
        private void back() throws Exception {
            // getMethod finds the public onBackPressed. If a class below Activity declares it,
            // that override runs; otherwise the activity is finished directly.
            if (dialog() != null) dialog().onBackPressed();
            else if (top() != null && top().getClass().getMethod("onBackPressed").getDeclaringClass() != Activity.class) top().onBackPressed();
            else if (top() != null) top().finish();
        }

        // Scrolled into view, the tapped view, or its nearest parent that takes clicks or a list's item; a disabled one ignores it.
        private static void click(View v) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled to first, as a finger must
            // Walks up while the view is enabled, has no click listener and is not a list's child.
            // It stops at a listener, a disabled view or a list's child, or when it runs out of
            // parents.
            View c = v;
            while (c != null && c.isEnabled() && !c.hasOnClickListeners() && !(c.getParent() instanceof AbsListView)) c = c.getParent() instanceof View ? (View) c.getParent() : null;
            if (c != null && !c.isEnabled()) return;
            // When no view up the chain has a listener, the original view still gets performClick.
            if (c == null || c.hasOnClickListeners()) { (c != null ? c : v).performClick(); return; }
            AbsListView l = (AbsListView) c.getParent();
            // A list's child is clicked as an item, with its position and that position's item id.
            l.performItemClick(c, l.getPositionForView(c), l.getItemIdAtPosition(l.getPositionForView(c)));
        }

        private static void choose(AdapterView<?> s, String item) {
            // Picks the first item whose String.valueOf text matches exactly, case included. No
            // match throws, and the loop reports that as a failed step.
            for (int i = 0; i < s.getCount(); i++) if (String.valueOf(s.getItemAtPosition(i)).equals(item)) { s.setSelection(i); return; }
            throw new IllegalArgumentException("no item '" + item + "'");
        }

        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            // The dialog comes first, so lookups prefer it over the activity below.
            if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
            if (top() != null) roots.add(top().getWindow().getDecorView());
            return roots;
        }

        // A view by id name, or (for taps) a shown view whose text matches.
        private View find(String key, boolean idOnly) {
            // getIdentifier gives 0 when no id has that name; then only the text search applies.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
            for (View root : roots()) {
                View v = id != 0 ? root.findViewById(id) : null;
                // A hidden view with the id is passed over, so the same id in the other root can
                // still match.
                if (v != null && v.isShown()) return v;
            }
            // By operator precedence, a view matches in one of two ways. It can match by its
            // trimmed text ignoring case, but only when idOnly is false. Even for idOnly, it can
            // match as an EditText whose hint or label equals the key; so type 3 10 can reach the
            // field placed after a text 3.
            for (View root : roots()) // a showing dialog's views first (it covers the screen)
            for (boolean clickable : new boolean[]{true, false}) // a button before a title with the same text
                for (View v : shown(root, new ArrayList<>()))
                    if (v instanceof TextView && (!clickable || v.isClickable()) && (!idOnly && ((TextView) v).getText().toString().trim().equalsIgnoreCase(key)
                            || v instanceof EditText && (key.equalsIgnoreCase(String.valueOf(((TextView) v).getHint())) || key.equalsIgnoreCase(label(v))))) return v;
            throw new IllegalArgumentException("no view '" + key + "' on this screen");
        }

        // The text shown just before a field in its parent (e.g. the digit above an amount field).
        private static String label(View v) {
            // The previous sibling supplies the label. A first child, or a previous sibling that
            // is an EditText, gives null.
            ViewGroup p = (ViewGroup) v.getParent();
            View before = p.indexOfChild(v) > 0 ? p.getChildAt(p.indexOfChild(v) - 1) : null;
            return before instanceof TextView && !(before instanceof EditText) ? ((TextView) before).getText().toString().trim() : null;
        }

        private static List<View> shown(View v, List<View> out) {
            // isShown is false when a view or any of its ancestors is hidden, so a hidden branch
            // is skipped whole.
            if (!v.isShown()) return out;
            out.add(v);
            // Depth-first in child order, with each parent listed before its children.
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
            return out;
        }

        private void screen() throws Exception {
            Activity a = top();
            System.out.println("== " + (a == null ? "(no activity: the app has closed)" : a.getClass().getName()));
            if (a == null) return;
            List<View> roots = roots();
            // Runs backwards over roots, so the activity's texts print first and a dialog's texts
            // print after its marker.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                if (root != a.getWindow().getDecorView()) System.out.println("  -- dialog --");
                for (View v : shown(root, new ArrayList<>())) {
                    if (!(v instanceof TextView)) continue;
                    TextView t = (TextView) v;
                    // Views without an id (View.NO_ID is -1) print no name.
                    String text = t.getText().toString().trim(), name = v.getId() > 0 ? "  #" + idName(v) : "";
                    if (text.isEmpty() && t.getHint() != null) text = "(" + t.getHint() + ")";
                    if (t.getError() != null) name += "  ! " + t.getError();
                    // Fields always print, in brackets, even when they are empty.
                    if (!text.isEmpty() || v instanceof EditText) System.out.println("  " + (v instanceof EditText ? "[" + text + "]" : text) + name);
                }
            }
            // The latest toast is kept, so the same toast can show again on later screens.
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            View decor = a.getWindow().getDecorView();
            // At least 1x1, because a bitmap cannot have a zero size before the first layout.
            Bitmap b = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            decor.draw(c);
            Dialog d = dialog();
            if (d != null) {
                View dv = d.getWindow().getDecorView();
                // The dialog is drawn centred over the activity's picture, as it floats on screen.
                c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
                dv.draw(c);
            }
            File f = new File("target/screens/" + (++shots) + "-" + a.getClass().getSimpleName() + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
            System.out.println("  picture: " + f.getPath());
        }

        private static String idName(View v) {
            // Ids that are not from resources throw NotFoundException, so the number is printed
            // instead.
            try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return String.valueOf(v.getId()); }
        }
    }
}

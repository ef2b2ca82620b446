/*
 * Runs one of two jobs chosen by action. Action 0 does blocking Jsoup network I/O, so it must run
 * off the main thread: it scrapes the app's Play Store page for the listed version and, if it is
 * newer, posts HomeTaskRunnable code 12 with that version to the UI thread. Any other action
 * resets ApiClient and shows a toast, so it must run on the UI thread, as HomeRefreshCallback
 * arranges.
 */
package homeactions;

import com.clubmaster009.app.ui.home.HomeActivity;

import app.dispatch.HomeTaskRunnable;

import network.ApiClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class HomeUpdateTask implements Runnable {
    public final HomeActivity activity;
    public final int action;
    public HomeUpdateTask(HomeActivity a, int action) { this.activity = a; this.action = action; }
    @Override public void run() {
        switch (action) {
            case 0: {
                try {
                    // scrape "Current Version" from the Play Store page
                    Connection c = Jsoup.connect(network.UrlUtils.route("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en"));
                    // 10000 ms is a 10-second limit for the request.
                    c.timeout(10000); // timeout in ms
                    c.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36");
                    c.referrer("https://www.google.com");
                    Document doc = c.get();
                    String lver = null;
                    // First attempt: for each div containing "Current Version", take the first
                    // nested span span inside its parent; the first hit wins.
                    for (Element d : doc.select("div:contains(Current Version)")) {
                        Element dd = d.parent() != null ? d.parent().selectFirst("span span") : null;
                        if (dd != null) { lver = dd.text().trim(); break; }
                    }
                    if (lver == null || lver.isEmpty()) {
                        // fallback: a list item mentioning the version
                        for (Element i : doc.select("div[role=listitem]")) {
                            if (i.text().contains("Version") || i.text().contains("Current Version")) {
                                Element dd = i.selectFirst("span");
                                if (dd != null) { lver = dd.text().trim(); break; }
                            }
                        }
                    }
                    // A prompt is posted only for a non-empty version that is not "2.0" and that
                    // isNewerVersion accepts; any network or parse exception is logged, and no
                    // prompt appears.
                    if (lver != null && !lver.isEmpty() && !lver.equals("2.0") && HomeActivity.isNewerVersion(lver))
                        activity.runOnUiThread(new HomeTaskRunnable(activity, 12, lver));
                } catch (Exception e) { android.util.Log.e("UpdateCheck", "Failed to check version", e); }
                break;
            }
            default: {
                // The client is reset before the success toast, so the toast shows only after the
                // reset returns.
                ApiClient.reset();
                android.widget.Toast.makeText(activity, "Config updated successfully!", android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}

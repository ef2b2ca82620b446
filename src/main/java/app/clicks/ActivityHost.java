/*
 * Base activity for the logged-in screens. onCreate opens the session store, and setContentView
 * wraps each screen's layout in the drawer frame. onPostCreate runs after the subclass has set its
 * content and wires the header views it finds. Every network request goes through submit, which
 * records the call so onDestroy can cancel it. onResume re-checks the wallet and the session
 * through that same path, and subclasses override reload to refresh their own data.
 */
package app.clicks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks.CallbackAdapter;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;

import storage.AppPreferences;

import views.ViewInsetsListenerSetter;

/**
 * Base of the logged-in screens: the session, the wallet label, the calls in flight (dropped with
 * the screen), the wallet and session re-checks on every resume, and the common header frame.
 * Header views are looked up by id once the subclass has set its content: wallet_text (wallet
 * label) and the frame's member_id_text (tap copies the member ID), side_menu (drawer panel padded
 * below the status bar) and the shortcuts nav_game_rates, nav_terms, nav_refresh, nav_home, btn_home,
 * nav_profile, nav_upi, nav_bank, nav_video, nav_delhi_result, nav_mumbai_result
 * (NavigationRunnable modes 0 to 10 in that order).
 */
public abstract class ActivityHost extends BaseActivity {
    public static int counter;

    /**
     * Order matters: each id's index is its NavigationRunnable mode, so inserting an id shifts
     * every later mode.
     */
    public static final int[] NAV_IDS = {R.id.nav_game_rates, R.id.nav_terms, R.id.nav_refresh, R.id.nav_home,
            R.id.btn_home, R.id.nav_profile, R.id.nav_upi, R.id.nav_bank, R.id.nav_video, R.id.nav_delhi_result,
            R.id.nav_mumbai_result};

    /**
     * Assigned in onCreate, so it is null until this class's onCreate has run.
     */
    public AppPreferences session;
    public TextView walletText;
    public final ArrayList<Call<?>> pendingCalls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);
    }

    /** Puts the screen's own layout into the shared header frame (screen_frame), whose menu button shows the drawer. */
    @Override
    public void setContentView(int layoutResID) {
        DrawerLayout frame = (DrawerLayout) getLayoutInflater().inflate(R.layout.screen_frame, null);
        // The screen layout is inflated straight into screen_content, so its views are found with
        // the activity's findViewById once the frame is set.
        getLayoutInflater().inflate(layoutResID, frame.findViewById(R.id.screen_content));
        // The menu button toggles the drawer, closing it when it is open and opening it otherwise.
        frame.findViewById(R.id.btn_menu).setOnClickListener(new ClickDispatcher(1, (Runnable) () -> {
            if (frame.isOpen()) frame.close();
            else frame.open();
        }));
        super.setContentView(frame);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A subclass that already set walletText keeps its own view.
        if (walletText == null) walletText = findViewById(R.id.wallet_text);
        // Shows the stored balance at once; refreshWallet in onResume later updates it from the
        // server.
        if (walletText != null) walletText.setText("₹ " + session.getWallet());
        TextView memberIdText = findViewById(R.id.member_id_text);
        if (memberIdText != null) {
            memberIdText.setText("ID: " + session.getMemberId());
            // The member ID is captured now, so a later change in the session doesn't reach this
            // listener.
            memberIdText.setOnClickListener(new MultiActionClickListener(session.getMemberId(), 0, this));
        }
        View sideMenu = findViewById(R.id.side_menu);
        if (sideMenu != null) {
            // The drawer panel is outside the padded content, so it gets its own status-bar inset;
            // taps on its empty area stay on the panel.
            ViewInsetsListenerSetter.set(sideMenu, new CallbackAdapter(0, this));
            sideMenu.setOnClickListener(new StaticFieldClickListener(0));
        }
        for (int mode = 0; mode < NAV_IDS.length; mode++) {
            View item = findViewById(NAV_IDS[mode]);
            // Each shortcut's mode equals its index. An id missing from a layout is skipped, so
            // screens can leave shortcuts out.
            if (item != null) item.setOnClickListener(new ClickDispatcher(1, new NavigationRunnable(this, mode)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, including the first. Both replies go to
        // WalletCheckCallback, mode 0 for the wallet and mode 1 for the session.
        refreshWallet();
        checkSession();
    }

    /** Tracks the call until its reply; a reply for a finishing screen is dropped (ResponseCallback 0). */
    public void submit(Call call, Callback callback) {
        pendingCalls.add(call);
        // Replies pass through ResponseCallback mode 0 before reaching the caller's callback.
        call.enqueue(new ResponseCallback(this, 0, callback));
    }

    /** Reloads the screen's data; screens with data of their own override it. */
    public void reload() {
        refreshWallet();
    }

    public void refreshWallet() {
        JsonObject body = new JsonObject();
        // FormUtils puts member_id into the body from the session; the auth token is added as
        // stored.
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        submit(ApiClient.service().getWallet(body), new WalletCheckCallback(this, 0));
    }

    public void checkSession() {
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        // Unlike refreshWallet, the session check also sends the device UUID.
        body.addProperty("uuid", session.getDeviceUuid());
        submit(ApiClient.service().checkSession(body), new WalletCheckCallback(this, 1));
    }

    /** The session is over: the only way on is the login screen, with the session cleared. */
    public void showSessionEnded(String message) {
        // Because the dialog can't be cancelled, it can only be left through the Login button.
        new AlertDialog.Builder(this)
                .setTitle("Session Ended")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Login", new LoginRedirectListener(this, 1))
                .show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Every tracked call is cancelled, and the list is then emptied before the activity itself
        // is torn down.
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
        super.onDestroy();
    }
}

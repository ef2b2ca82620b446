/*
 * Holds back the move off the login screen until at least 3000 ms after startTime, then runs
 * LoginFlowTask mode 1 with the URL that was found.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;

import com.clubmaster009.app.ui.auth.LoginActivity;

public final class MinDelayNavigator implements Runnable {
    public final LoginActivity activity;
    public final long startTime;
    public final String url;

    public MinDelayNavigator(LoginActivity activity, long startTime, String url) {
        this.activity = activity;
        this.startTime = startTime;
        this.url = url;
    }

    @Override
    public final void run() {
        int marker = LoginActivity.marker;
        activity.getClass();
        long elapsed = System.currentTimeMillis() - startTime;
        // startTime must come from System.currentTimeMillis. E.g. after 1200 ms the task is posted
        // 1800 ms later; after 3500 ms it runs at once.
        long remaining = 3000L - elapsed;
        LoginFlowTask navigateAction = new LoginFlowTask(activity, url, 1);
        if (remaining > 0) {
            // Posted to the main looper, so the delayed run also happens on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(navigateAction, remaining);
        } else {
            navigateAction.run();
        }
    }
}

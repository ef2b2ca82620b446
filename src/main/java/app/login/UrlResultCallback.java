/*
 * Receives the URL from the primary server check. When it is null, it tries the second game URL,
 * then hands the result to MinDelayNavigator on the UI thread.
 */
package app.login;

import network.UrlCallback;
import network.UrlUtils;

import com.clubmaster009.app.ui.auth.LoginActivity;

public final class UrlResultCallback implements UrlCallback {
    public final LoginActivity activity;
    public final long startTime;

    public UrlResultCallback(LoginActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void onUrlResult(String url) {
        int marker = LoginActivity.marker;
        activity.getClass();
        if (url == null) {
            url = "https://api-two.example/native/game/";
            // The second URL is used only if UrlUtils.isReachable returns true. Otherwise null
            // goes on, and LoginFlowTask records a pending reason.
            if (!UrlUtils.isReachable(url)) url = null;
        }
        activity.runOnUiThread(new MinDelayNavigator(activity, startTime, url));
    }
}

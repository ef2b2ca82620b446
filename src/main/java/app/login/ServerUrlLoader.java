/*
 * Starts the login screen's server lookup. It reads the API key once and queues a
 * ServerCheckRunnable for the primary game URL on UrlUtils.executor. The result goes to
 * UrlResultCallback, which passes it on with startTime to MinDelayNavigator.
 */
package app.login;

import network.ApiClient;
import network.ServerCheckRunnable;
import network.UrlUtils;

import com.clubmaster009.app.GameApp;
import com.clubmaster009.app.ui.auth.LoginActivity;

import keys.PreferenceKeyHelper;

public final class ServerUrlLoader implements Runnable {
    public final LoginActivity activity;
    public final long startTime;

    public ServerUrlLoader(LoginActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        String apiKey;
        // Locked on ApiClient.class, so concurrent runs of this loader read the key from
        // preferences only once and share ApiClient.cachedKey.
        synchronized (ApiClient.class) {
            if (ApiClient.cachedKey == null)
                ApiClient.cachedKey = PreferenceKeyHelper.readKey(GameApp.appKey);
            apiKey = ApiClient.cachedKey;
        }
        ServerCheckRunnable action = new ServerCheckRunnable(apiKey,
                "https://api-one.example/native/game/",
                new UrlResultCallback(activity, startTime),
                4
        );
        // run returns at once, and the check itself runs on the executor's thread.
        UrlUtils.executor.execute(action);
    }
}

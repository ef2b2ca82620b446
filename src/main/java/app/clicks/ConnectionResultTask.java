/*
 * Acts on the result of a server check for NoConnectionActivity. A found endpoint becomes the API
 * base URL and the user is sent on to the next screen; a null endpoint shows the server-down
 * message.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import network.ApiClient;

import com.clubmaster009.app.ui.NoConnectionActivity;
import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.auth.RegisterActivity;
import com.clubmaster009.app.ui.home.HomeActivity;

public final class ConnectionResultTask implements Runnable {
    public final NoConnectionActivity activity;
    public final String endpoint;
    public final boolean primary;

    public ConnectionResultTask(NoConnectionActivity activity, String endpoint, boolean primary) {
        this.activity = activity;
        this.endpoint = endpoint;
        this.primary = primary;
    }

    @Override
    public final void run() {
        // Does nothing if the activity's navigated flag is already true, so this result cannot
        // navigate a second time.
        if (activity.navigated) return;
        if (endpoint != null) {
            // primary decides which ApiClient slot receives the endpoint.
            if (primary) ApiClient.setBaseUrlPrimary(endpoint);
            else ApiClient.setBaseUrlFallback(endpoint);

            SharedPreferences p = activity.getSharedPreferences("GameAppPrefs", Context.MODE_PRIVATE);
            // Sets home_game to delhi unless the user has already picked one.
            if (!p.getBoolean("home_game_user_set", false)) {
                p.edit().putString("home_game", "delhi").apply();
            }

            boolean isLoggedIn = p.getBoolean("isLoggedIn", false);
            Class<?> targetClass;

            // Logged-in users go home. Others go to registration if the launching intent asked to
            // return there, and to login otherwise.
            if (isLoggedIn) {
                targetClass = HomeActivity.class;
            } else if (activity.getIntent().getBooleanExtra("return_to_register", false)) {
                targetClass = RegisterActivity.class;
            } else {
                targetClass = LoginActivity.class;
            }

            Intent i = new Intent(activity, targetClass);
            // CLEAR_TASK with NEW_TASK drops the current stack, so back does not return to the
            // no-connection screen.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            activity.finish();
        } else {
            activity.showMessage("server_down");
        }
    }
}

/*
 * Runnable for two start-up steps of the login screen, chosen by mode. 0 sends the device check
 * for the uuid held in value; any other mode acts on the server URL found by the server check.
 * MinDelayNavigator runs the second mode, with value being the URL or null.
 */
package app.login;

import android.content.Intent;

import network.ApiClient;

import com.clubmaster009.app.GameApp;
import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.auth.RegisterActivity;
import com.google.gson.JsonObject;

public final class LoginFlowTask implements Runnable {
    public final int mode;
    public final LoginActivity activity;
    public final String value;

    public LoginFlowTask(LoginActivity activity, String value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int marker = LoginActivity.marker;
                activity.getClass();
                JsonObject deviceBody = new JsonObject();
                deviceBody.addProperty("uuid", value);
                // LoginResponseCallback mode 0 handles the answer and can mark the device blocked,
                // which stops the navigation in the other mode.
                activity.enqueue(ApiClient.service().checkDevice(deviceBody), new LoginResponseCallback(activity, 0));
                break;
            }
            default: {
                LoginActivity a = activity;
                String u = value;
                // Does nothing once the activity is finishing or destroyed, or the device is
                // blocked. GameApp.loading is then left as it was.
                if (!a.isFinishing() && !a.isDestroyed() && !a.deviceBlocked) {
                    GameApp.loading = false;
                    if (u != null) {
                        // Only the two known game URLs are stored as the fallback base URL. Any
                        // other non-null URL still leads on to registration without changing
                        // ApiClient.
                        if (u.equals("https://api-one.example/native/game/") || u.equals("https://api-two.example/native/game/"))
                            ApiClient.setBaseUrlFallback(u);
                        // A found server sends the user to registration and finishes login, so
                        // back does not return to it.
                        a.startActivity(new Intent(a, RegisterActivity.class));
                        a.finish();
                    } else {
                        // With no server, the reason depends on connectivity and the activity
                        // stays open.
                        GameApp.setPendingReason(GameApp.isConnected() ? "server_down" : "no_internet");
                    }
                }
                break;
            }
        }
    }
}

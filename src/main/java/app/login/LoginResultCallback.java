/*
 * Handles the login call's reply for LoginActivity. A successful HTTP reply whose status is
 * "success" or "pending" is stored through the activity's appPrefs, and the task is replaced with
 * the next screen. Every other outcome, including a transport failure, shows a short toast and
 * restores the login button so the user can try again.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.LoginResponse;
import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.home.HomeActivity;
import com.clubmaster009.app.ui.pending.PendingDashboardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login reply: "success" or "pending" keeps the session and opens home (the pending dashboard
 * for an account not yet active); anything else shows the server's message and gives the button
 * back.
 */
public final class LoginResultCallback implements Callback {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoginActivity a = activity;
        // An unsuccessful HTTP code is treated like an empty body, so it ends in the generic error
        // toast.
        LoginResponse body = response.isSuccessful() ? (LoginResponse) response.body() : null;
        if (body != null && ("success".equals(body.status) || "pending".equals(body.status))) {
            a.appPrefs.saveLogin(body);
            Class<?> target = "pending".equals(body.status) ? PendingDashboardActivity.class : HomeActivity.class;
            // Login is left out of the back stack.
            a.startActivity(new Intent(a, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            a.finish();
            return;
        }
        // The server's message is shown when there is one; without a body or a message, the
        // generic error string is used instead.
        Toast.makeText(a, body != null && body.message != null ? body.message : a.getString(R.string.error_generic),
                Toast.LENGTH_SHORT).show();
        releaseButton();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        releaseButton();
    }

    /**
     * Undoes the in-progress state of the button: it is enabled again and labelled with the login
     * text.
     */
    private void releaseButton() {
        activity.loginButton.setEnabled(true);
        activity.loginButton.setText(activity.getString(R.string.login));
    }
}

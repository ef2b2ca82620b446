/*
 * Sends the user from the captured host to LoginActivity when a dialog button is pressed, ignoring
 * the dialog and which arguments. CLEAR_TASK together with NEW_TASK starts the login screen in a
 * fresh task, so Back cannot return to the screens that were open before.
 */
package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;

import com.clubmaster009.app.ui.auth.LoginActivity;

/** Dialog button that routes the user to the login screen, clearing the back stack. */
public final class LoginRedirectListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ActivityHost activity;

    public LoginRedirectListener(ActivityHost activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityHost host = activity;
        if (mode == 0) {
            Intent intent = new Intent(host, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            host.startActivity(intent);
            return;
        }
        // Any non-zero mode clears the stored session before navigating; mode 0 only navigates.
        host.session.clearSession();
        Intent intent = new Intent(host, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
    }
}

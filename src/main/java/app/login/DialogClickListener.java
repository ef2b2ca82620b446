/*
 * Shared dialog button handler whose action number decides both the target's type and what the
 * click does. The choices are finishing login or registration, going back to login in a fresh
 * task, or logging out from the profile screen. target is cast to the type each case expects, so
 * the action and target given to the constructor must match.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;

import app.clicks.FocusChangeListener;

import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.auth.RegisterActivity;
import com.clubmaster009.app.ui.profile.ProfileActivity;

import dialogs.LogoutDialogHandler;

import homeactions.HomeApiCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (action) {
            // Built by LoginResponseCallback's blocked-device dialog, with that callback as
            // target.
            case 0:
                ((LoginResponseCallback) target).activity.finish();
                break;
            case 1:
                ((RegisterActivity) ((FocusChangeListener) target).activity).finish();
                break;
            case 2: {
                HomeApiCallback callback = (HomeApiCallback) target;
                callback.getClass();
                Intent i = new Intent(callback.activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK replaces the whole stack with LoginActivity; nothing is
                // finished explicitly in this case.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                callback.activity.startActivity(i);
                break;
            }
            case 3: {
                LogoutDialogHandler handler = (LogoutDialogHandler) target;
                handler.getClass();
                Intent i = new Intent(handler.activity, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                handler.activity.startActivity(i);
                break;
            }
            // Any other action, 4 and up or negative, logs out: the session is cleared before
            // LoginActivity starts, then the profile screen finishes.
            default:
                ProfileActivity activity = (ProfileActivity) target;
                activity.session.clearSession();
                Intent i = new Intent(activity, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                activity.finish();
        }
    }
}

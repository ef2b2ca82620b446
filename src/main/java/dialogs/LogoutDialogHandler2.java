package dialogs;

import android.app.Activity;

/** Owner of a dialog whose OK button (DialogClickListener 3) opens login from this activity. */
public final class LogoutDialogHandler2 {
    public final Activity activity;

    public LogoutDialogHandler2(Activity activity) {
        this.activity = activity;
    }
}

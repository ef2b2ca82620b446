/*
 * Only carries the activity, set once in the constructor, for the dialog's click code to read.
 */
package dialogs;

import android.app.Activity;

/** Owner of a dialog whose OK button (DialogClickListener 3) opens login from this activity. */
public final class LogoutDialogHandler {
    public final Activity activity;

    public LogoutDialogHandler(Activity activity) {
        this.activity = activity;
    }
}

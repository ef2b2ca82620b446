// Stand-in for a library holder of a shown dialog: dismiss() closes it.
package app.dialogs;

import android.app.Dialog;

public final class AlertDialogHolder {
    public Dialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Dismisses the captured dialog when the attached view is clicked. Both branches of onClick end in
 * the same dismiss call, so mode does not change the outcome.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.clubmaster009.app.ui.home.HomeActivity;

/** Click listener that simply dismisses the dialog it was attached to. */
public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    /**
     * dialog must be non-null, because onClick calls dismiss on it without a check.
     */
    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog target = dialog;
        if (mode == 0) {
            target.dismiss();
            return;
        }
        int marker = HomeActivity.homeValue;
        target.dismiss();
    }
}

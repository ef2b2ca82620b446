/*
 * Sends edits of one full sangam field to a handler chosen by mode. Mode 0 checks the trimmed text
 * against the open panna list and its status view, and mode 1 checks it against the close list and
 * its status view. Any other mode shows the entered amount in the preview.
 */
package app.betting.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.clubmaster009.app.ui.betting.mumbai.MumbaiFullSangamActivity;

public final class FullSangamAmountWatcher implements TextWatcher {
    public final int mode;
    public final MumbaiFullSangamActivity activity;

    public FullSangamAmountWatcher(MumbaiFullSangamActivity a, int m) {
        mode = m;
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: MumbaiFullSangamActivity.validatePanna(activity, s.toString().trim(), activity.openPannas, activity.openPannaStatus); break;
            case 1: MumbaiFullSangamActivity.validatePanna(activity, s.toString().trim(), activity.closePannas, activity.closePannaStatus); break;
            default:
                String t = s.toString().trim();
                // Empty, non-numeric or overflowing input falls through to the zero preview, while
                // "250" shows the amount 250.
                if (!t.isEmpty()) try {
                    long l = Long.parseLong(t);
                    activity.amountPreview.setText("\u20B9 " + l);
                    return;
                } catch (NumberFormatException ignored) {}
                activity.amountPreview.setText("\u20B9 0");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

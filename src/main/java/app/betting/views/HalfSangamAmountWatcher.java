/*
 * Sends edits of one half sangam field to a handler chosen by mode. Modes 0 and 1 check the
 * trimmed text as a panna and report into the open or the close preview. Any other mode shows the
 * entered amount in the amount preview.
 */
package app.betting.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.clubmaster009.app.ui.betting.mumbai.MumbaiHalfSangamActivity;

public final class HalfSangamAmountWatcher implements TextWatcher {
    public final int mode;
    public final MumbaiHalfSangamActivity activity;

    public HalfSangamAmountWatcher(MumbaiHalfSangamActivity a, int m) {
        mode = m;
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: MumbaiHalfSangamActivity.validatePanna(activity, s.toString().trim(), activity.openPreview); break;
            case 1: MumbaiHalfSangamActivity.validatePanna(activity, s.toString().trim(), activity.closePreview); break;
            default:
                String t = s.toString().trim();
                // Empty, non-numeric or overflowing input falls through to the zero preview, while
                // "100" shows the amount 100.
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

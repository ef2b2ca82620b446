/*
 * Recomputes the activity's total on every text change of a panna field. Both branches make the
 * same call, so the mode has no effect on the result.
 */
package app.betting.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.clubmaster009.app.ui.betting.mumbai.MumbaiPannaActivity;

public final class PannaTotalWatcher implements TextWatcher {
    public final int mode;
    public final MumbaiPannaActivity activity;

    public PannaTotalWatcher(MumbaiPannaActivity a, int m) {
        mode = m;
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            // onTextChanged runs after the field's text has changed, so the total already includes
            // the new value.
            case 0: MumbaiPannaActivity.updateTotal(activity); break;
            default: MumbaiPannaActivity.updateTotal(activity); break;
        }
    }
}

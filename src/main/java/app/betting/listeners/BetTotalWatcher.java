package app.betting.listeners;

import app.utils.FormUtils;

import app.clicks.BaseActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.clubmaster009.app.ui.betting.delhi.DelhiCopyPasteActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiHarufBettingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiJodiBettingActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiSingleDigitActivity;

/**
 * Keeps the total of the bet-amount fields of a betting screen up to date
 * while the user types. For the Delhi copy-paste screen the input is parsed
 * again instead.
 */
public final class BetTotalWatcher implements TextWatcher {

    /**
     * 0 copy-paste, 1 Haruf, 2 Jodi, any other value Mumbai Single Digit; the activity passed in
     * must match or the cast fails.
     */
    public final int     action;
    public final BaseActivity target;

    public BetTotalWatcher(BaseActivity activity, int action) {
        this.action = action;
        this.target   = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
    @Override public void afterTextChanged (Editable s) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The total is rebuilt from all fields on every keystroke rather than adjusted by the
        // changed text, so s and the offsets go unused.
        switch (action) {
            case 0: { // Copy-Paste — parse the pasted input again
                DelhiCopyPasteActivity a = (DelhiCopyPasteActivity) target;
                a.parseInput();
                break;
            }
            case 1: { // Haruf — traverses the andar and bahar arrays
                DelhiHarufBettingActivity a = (DelhiHarufBettingActivity) target;
                long[] total = {0};
                // Blank fields add nothing, and text that Long.parseLong rejects, such as "-",
                // "1.5" or a value past the long range, is skipped instead of throwing.
                for (EditText et : a.andarInputs) { String t = FormUtils.textOf(et); if (!t.isEmpty()) { try { total[0] += Long.parseLong(t); } catch (NumberFormatException ignored) {} } }
                for (EditText et : a.baharInputs) { String t = FormUtils.textOf(et); if (!t.isEmpty()) { try { total[0] += Long.parseLong(t); } catch (NumberFormatException ignored) {} } }
                a.totalText.setText("₹" + total[0]);
                break;
            }
            case 2: { // Jodi — 100 EditText array
                DelhiJodiBettingActivity a = (DelhiJodiBettingActivity) target;
                long[] total = {0};
                for (EditText et : a.amountInputs) { String t = FormUtils.textOf(et); if (!t.isEmpty()) { try { total[0] += Long.parseLong(t); } catch (NumberFormatException ignored) {} } }
                a.totalText.setText("₹" + total[0]);
                break;
            }
            default: { // Single Digit — skips missing fields
                MumbaiSingleDigitActivity a = (MumbaiSingleDigitActivity) target;
                long[] total = {0};
                // Null entries in amountFields are skipped, so this array may have gaps.
                for (EditText et : a.amountFields) { if (et != null) { String t = FormUtils.textOf(et); if (!t.isEmpty()) { try { total[0] += Long.parseLong(t); } catch (NumberFormatException ignored) {} } } }
                a.totalText.setText("Total: ₹" + total[0]);
                break;
            }
        }
    }
}

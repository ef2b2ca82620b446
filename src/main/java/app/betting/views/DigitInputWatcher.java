/*
 * Watches one text field and behaves in one of two ways fixed by the constructor used. In mode 0
 * it re-sums every amount field of the jodi activity into the total label on each edit, and colors
 * the watched field red while it holds non-blank text. In mode 1 it saves the text before each
 * edit and, after the edit, puts the saved text back if any character now appears twice. The
 * target field holds an EditText in mode 0 and a String in mode 1, so the casts below rely on the
 * mode matching the constructor.
 */
package app.betting.views;

import app.utils.FormUtils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.clicks.ActivityHost;

import com.clubmaster009.app.ui.betting.mumbai.MumbaiJodiDigitActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiSpDpTpActivity;

import java.util.HashSet;

public final class DigitInputWatcher implements TextWatcher {
    public final int mode;
    public final ActivityHost host;
    /**
     * An EditText in mode 0, the field whose color is set, and a String in mode 1, the text as it
     * was before the latest edit.
     */
    public Object target;

    public DigitInputWatcher(MumbaiJodiDigitActivity act, EditText et) {
        mode = 0;
        host = act;
        target = et;
    }

    public DigitInputWatcher(MumbaiSpDpTpActivity act) {
        mode = 1;
        host = act;
        // Starts as an empty snapshot, and beforeTextChanged replaces it before any
        // afterTextChanged runs.
        target = "";
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                break;
            default:
                String text = s.toString();
                HashSet seen = new HashSet();
                char[] chars = text.toCharArray();
                for (char c : chars) {
                    // HashSet.add returns false for a character already present, so "121" is
                    // rejected at the second '1'.
                    if (!seen.add(c)) {
                        MumbaiSpDpTpActivity act = (MumbaiSpDpTpActivity) host;
                        // Detaching the watcher while restoring stops setText from re-entering it
                        // and overwriting the snapshot.
                        act.digitInput.removeTextChangedListener(this);
                        act.digitInput.setText((String) target);
                        // Moves the cursor to the end of the restored text.
                        act.digitInput.setSelection(((String) target).length());
                        act.digitInput.addTextChangedListener(this);
                        act.showMessage("Duplicate digit allowed nahi hai!");
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
            default:
                target = s.toString();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                EditText[] fields = ((MumbaiJodiDigitActivity) host).amountFields;
                long total = 0L;
                for (EditText et : fields) {
                    String val = FormUtils.textOf(et);
                    // Values that are not numbers or overflow a long are skipped, so "12" and
                    // "abc" in two fields give a total of 12.
                    if (!val.isEmpty()) try { total += Long.parseLong(val); } catch (NumberFormatException ignored) {}
                }
                ((MumbaiJodiDigitActivity) host).totalView.setText("Total: \u20B9" + total);
                EditText current = (EditText) target;
                // A null or whitespace-only value counts as empty and turns the field back to
                // black.
                int color = (s != null && !s.toString().trim().isEmpty())
                        ? Color.RED
                        : Color.BLACK;
                current.setTextColor(color);
                break;
            default:
                break;
        }
    }
}

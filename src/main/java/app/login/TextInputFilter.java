/*
 * Input filter whose kind decides the allowed characters: 0, 2 and 3 accept digits, 1 letters and
 * spaces, and any other value letters or digits. Under the InputFilter contract, returning null
 * keeps the typed or pasted text and returning "" drops it.
 */
package app.login;

import android.text.InputFilter;
import android.text.Spanned;

import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.auth.RegisterActivity;
import com.clubmaster009.app.ui.wallet.AddFundUtrActivity;

public final class TextInputFilter implements InputFilter {
    public final int kind;

    public TextInputFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (kind) {
            case 0: {
                int marker = LoginActivity.marker;

                // One bad character drops the whole insertion, e.g. pasting "12a4" inserts nothing
                // rather than "124".
                for (int k = start; k < end; ++k) {
                    if (!Character.isDigit(source.charAt(k))) {
                        return "";
                    }
                }

                // Deletions pass start equal to end, so the loop is skipped and they are always
                // allowed.
                return null;
            }
            case 1: {
                int marker = RegisterActivity.marker;

                for (int k = start; k < end; ++k) {
                    char c = source.charAt(k);
                    // Character.isLetter accepts letters of any script, while tabs and other
                    // whitespace are refused.
                    if (!Character.isLetter(c) && c != ' ') {
                        return "";
                    }
                }

                return null;
            }
            case 2: {
                int marker = RegisterActivity.marker;

                for (int k = start; k < end; ++k) {
                    if (!Character.isDigit(source.charAt(k))) {
                        return "";
                    }
                }

                return null;
            }
            case 3: {
                int marker = RegisterActivity.marker;

                for (int k = start; k < end; ++k) {
                    if (!Character.isDigit(source.charAt(k))) {
                        return "";
                    }
                }

                return null;
            }
            default: {
                int marker = AddFundUtrActivity.marker;

                for (int k = start; k < end; ++k) {
                    // isLetterOrDigit refuses spaces and punctuation, e.g. "UTR-12" is dropped as
                    // a whole.
                    if (!Character.isLetterOrDigit(source.charAt(k))) {
                        return "";
                    }
                }

                return null;
            }
        }
    }
}

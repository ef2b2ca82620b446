// Stand-in for a Material end-icon holder whose click clears its text view.
package app.textinput;

import android.widget.TextView;

public final class ClearableHolder {
    public TextView view;

    public void clear() {
        if (view != null) {
            view.setText("");
        }
    }
}

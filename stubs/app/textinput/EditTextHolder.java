// Stand-in for Material's ClearTextEndIconDelegate: the field's input and its clear icon, hidden once the text is cleared.
package app.textinput;

import android.view.View;
import android.widget.EditText;

public final class EditTextHolder {
    public EditText input;
    public View clearIcon;

    // The clear icon shows only while there is text.
    public void clearInput() {
        if (clearIcon != null) {
            clearIcon.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}

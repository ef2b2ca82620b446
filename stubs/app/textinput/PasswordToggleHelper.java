// Stand-in for Material's PasswordToggleEndIconDelegate: the password field and its toggle, selected while the text shows.
package app.textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleHelper {
    public EditText editText;
    public View toggle;

    public void refresh() {
        if (toggle != null) {
            toggle.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}

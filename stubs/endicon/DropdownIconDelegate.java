// Stand-in for Material's DropdownMenuEndIconDelegate: its end icon is checked while the dropdown shows.
package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIcon;
    // the popup state last seen
    public boolean popupShowing;

    public void setEndIconChecked(boolean checked) {
        if (endIcon != null) {
            endIcon.setActivated(checked);
        }
    }
}

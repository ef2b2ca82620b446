// Stand-in for Material's ClearTextEndIconDelegate: fades its end icon in or out.
package endicon;

import android.view.View;

public final class ClearTextIconDelegate {
    public View endIcon;

    public void animateIcon(boolean show) {
        if (endIcon != null) {
            endIcon.animate().alpha(show ? 1f : 0f).setDuration(100L);
        }
    }
}

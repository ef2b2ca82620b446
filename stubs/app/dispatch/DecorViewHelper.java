// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat: holds the window's decor view.
package app.dispatch;

import android.view.View;

public final class DecorViewHelper {
    public final View view;

    public DecorViewHelper(View view) {
        this.view = view;
    }
}

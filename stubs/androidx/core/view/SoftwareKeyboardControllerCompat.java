// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat: holds the window's decor view.
package androidx.core.view;

import android.view.View;

public final class SoftwareKeyboardControllerCompat {
    public final View view;

    public SoftwareKeyboardControllerCompat(View view) {
        this.view = view;
    }
}

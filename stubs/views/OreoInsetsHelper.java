// Stand-in for WindowInsetsControllerCompat.Impl26: for the status bar the same as the legacy helper.
package views;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class OreoInsetsHelper extends LegacyInsetsHelper {
    public OreoInsetsHelper(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}

// Stand-in for WindowInsetsControllerCompat.Impl26: for the status bar the same as the legacy helper.
package views;

import android.view.Window;

import app.dispatch.DecorViewHelper;

public final class OreoInsetsHelper extends LegacyInsetsHelper {
    public OreoInsetsHelper(Window window, DecorViewHelper decorViewHelper) {
        super(window, decorViewHelper);
    }
}

// Stand-in for WindowInsetsControllerCompat.Impl30: status-bar icon colour through the WindowInsetsController.
package views;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import insets.InsetsControllerHelper;

public final class RInsetsHelper extends InsetsControllerHelper {
    public Window window;
    private final WindowInsetsController controller;

    public RInsetsHelper(WindowInsetsController controller, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        // The window is never set here, unlike Impl30, which also has a constructor taking the
        // window.
        this.controller = controller;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        // With a window the decor flag is kept in step too.
        if (window != null) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? mask : 0, mask);
    }
}

// Stand-in for WindowInsetsControllerCompat.Impl20/Impl23: status-bar icon colour through the decor view's flags.
package views;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import insets.InsetsControllerHelper;

public class LegacyInsetsHelper extends InsetsControllerHelper {
    private final Window window;

    public LegacyInsetsHelper(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        this.window = window;
    }

    // Light icons exist from API 23; below that nothing changes.
    @Override
    public void setLightStatusBars(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Window flags stay unchanged, unlike Impl23, which clears translucent status and adds
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS when light.
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

// Stand-in for androidx.core.view.WindowCompat.setDecorFitsSystemWindows: false lets the content draw under the system bars.
package statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowStatusBarHelper {
    public static void applyStatusBar(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decor = window.getDecorView();
        // WindowCompat uses LAYOUT_HIDE_NAVIGATION here, not LAYOUT_FULLSCREEN as this stub does.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
    }
}

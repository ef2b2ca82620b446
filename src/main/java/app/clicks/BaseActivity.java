/*
 * Base class for activities that keeps each subclass screen at a font scale of 1 and in light
 * mode, pads its first content view for window insets, and checks connectivity on resume.
 * attachBaseContext, getResources and onConfigurationChanged each apply normalizeConfiguration
 * again and set scaledDensity back to density, so sizes in sp render like dp. onContentChanged
 * sets up inset handling once per activity, guarded by contentInitialized and focusListenerAdded.
 * onResume works with GameApp's pending reason to open NoConnectionActivity once the device is
 * back online. isMarketClosed is a static time check that reads its capping settings from
 * GameApp's shared preferences.
 */
package app.clicks;

import fontscale.FontScaleHelper;
import insets.InsetsControllerHelper;
import views.LegacyInsetsHelper;
import views.OreoInsetsHelper;
import views.RInsetsHelper;
import views.ViewInsetsHelper;
import views.ViewInsetsListenerSetter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.clubmaster009.app.GameApp;
import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.NoConnectionActivity;
import com.clubmaster009.app.ui.home.HomeActivity;

import statusbar.WindowStatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set after the first completed inset setup in onContentChanged, so later setContentView calls
     * keep the first listener and the first padding baseline.
     */
    public boolean contentInitialized = false;
    /**
     * Set once the global focus listener is registered on the wrapper view, so no second one is
     * added.
     */
    public boolean focusListenerAdded = false;

    public static final int INIT_FLAG = 0;

    /**
     * Normalize configuration: remove system font scaling and force light mode.
     */
    public static Configuration normalizeConfiguration(Configuration original) {
        // Works on a copy, so the Configuration the caller passed in is left unchanged.
        Configuration config = new Configuration(original);
        config.fontScale = 1f;

        // Normalize dark mode to light
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | Configuration.UI_MODE_NIGHT_NO;

        // FontScaleHelper gets the copy only on API 31 and up, the same level at which
        // getResources checks fontWeightAdjustment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FontScaleHelper.applyConfig(config);
        }
        return config;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration originalConfig = newBase.getResources().getConfiguration();
        Configuration normalizedConfig = normalizeConfiguration(originalConfig);
        // Super receives the context built from the normalized copy, so every resource lookup of
        // the activity starts from scale 1 and light mode.
        Context normalizedContext = newBase.createConfigurationContext(normalizedConfig);

        // Ensure scaledDensity follows density
        DisplayMetrics metrics = normalizedContext.getResources().getDisplayMetrics();
        // scaledDensity scales sp values, so setting it equal to density makes 14sp render as many
        // pixels as 14dp, e.g. 42 px at density 3.
        if (metrics.scaledDensity != metrics.density) {
            metrics.scaledDensity = metrics.density;
        }

        super.attachBaseContext(normalizedContext);
    }

    public boolean needsConnectionCheck() {
        // The no-connection screen skips the check, so its own onResume never starts another copy
        // of itself.
        return !(this instanceof NoConnectionActivity);
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();

        // Checked on every call, and the update runs only when the scale, or on API 31 and up the
        // font weight adjustment, differs from the normalized value; e.g. a fontScale of 1.3
        // triggers it. A night uiMode on its own does not trigger it here.
        boolean needsUpdate = (config.fontScale != 1f);
        if (Build.VERSION.SDK_INT >= 31 && config.fontWeightAdjustment != 0) {
            needsUpdate = true;
        }

        if (needsUpdate) {
            Configuration normalizedConfig = normalizeConfiguration(res.getConfiguration());
            res.updateConfiguration(normalizedConfig, res.getDisplayMetrics());
        }

        // Ensure scaledDensity follows density
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (metrics.scaledDensity != metrics.density) {
            metrics.scaledDensity = metrics.density;
        }
        return res;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The incoming config is edited in place before super is called, so the framework sees
        // scale 1 and light mode.
        newConfig.fontScale = 1f;
        newConfig.uiMode = (newConfig.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | Configuration.UI_MODE_NIGHT_NO;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FontScaleHelper.updateConfig(newConfig);
        }

        super.onConfigurationChanged(newConfig);

        // Ensure scaledDensity follows density
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (metrics.scaledDensity != metrics.density) {
            metrics.scaledDensity = metrics.density;
        }
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();

        // Runs once per activity, and HomeActivity gets none of this inset handling.
        if (contentInitialized || this instanceof HomeActivity) return;

        View contentView = findViewById(android.R.id.content);
        // If there is no content group yet, or it has no child, contentInitialized stays false, so
        // a later content change can try again.
        if (!(contentView instanceof ViewGroup)) return;

        ViewGroup root = (ViewGroup) contentView;
        if (root.getChildCount() == 0) return;

        // rawTarget is the layout root added by setContentView. If that root is a drawer, target
        // moves down to the drawer's first child, which is the main content.
        final View rawTarget = root.getChildAt(0);
        View target = rawTarget;

        // Handle DrawerLayout wrapper
        if (target instanceof DrawerLayout) {
             ViewGroup drawer = (ViewGroup) target;
             // An empty drawer stays the target itself.
             if (drawer.getChildCount() > 0) {
                 target = drawer.getChildAt(0);
             }
        }

        // Save initial padding
        final int originalPaddingLeft = target.getPaddingLeft();
        final int originalPaddingTop = target.getPaddingTop();
        final int originalPaddingRight = target.getPaddingRight();
        final int originalPaddingBottom = target.getPaddingBottom();

        // Check for common bottom bar IDs
        boolean hasExistingBottomBar = target.findViewById(R.id.bottomNav) != null
                || target.findViewById(R.id.bottomNavView) != null
                || target.findViewById(R.id.floatingBottomNav) != null;

        // Bottom padding only when no bottom bar is present
        boolean addBottomPadding = !hasExistingBottomBar;

        // The listener gets the paddings read before it was attached. The flag turns bottom
        // padding off whenever one of the three bottom bar ids is found inside target.
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(
                target,
                addBottomPadding,
                originalPaddingLeft,
                originalPaddingTop,
                originalPaddingRight,
                originalPaddingBottom
        );

        ViewInsetsListenerSetter.set(target, insetsListener);
        ViewInsetsHelper.apply(target);

        contentInitialized = true;

        if (!focusListenerAdded) {
            View viewToObserve = rawTarget; // Observe the wrapper (Drawer/Root)
            viewToObserve.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeListener(this, viewToObserve));
            focusListenerAdded = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ================= STATUS BAR =================
        WindowStatusBarHelper.applyStatusBar(getWindow(), false);

        // ================= STATUS ICON COLOR =================
        InsetsControllerHelper insetsHelper;
        Window window = getWindow(); // Local variable to avoid repeated calls

        // The keyboard controller wraps the decor view and is handed to whichever helper the API
        // level selects.
        SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(window.getDecorView());

        boolean isLightStatusBar = false;

        // API level picks the helper: R and up uses the window's WindowInsetsController, O to Q
        // the Oreo helper, and older versions the legacy helper. Each one is passed false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.view.WindowInsetsController controller = window.getInsetsController();
            RInsetsHelper rInsetsHelper = new RInsetsHelper(controller, decorViewHelper);
            rInsetsHelper.window = window;
            insetsHelper = rInsetsHelper;

            // Apply logic directly
            insetsHelper.setLightStatusBars(isLightStatusBar);
            // This return only ends this method, so a subclass's onCreate still goes on after its
            // super call.
            return; // Done for R
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insetsHelper = new OreoInsetsHelper(window, decorViewHelper);
        } else {
            insetsHelper = new LegacyInsetsHelper(window, decorViewHelper);
        }

        // Apply logic for other versions
        insetsHelper.setLightStatusBars(isLightStatusBar);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!needsConnectionCheck()) return;

        // While offline nothing opens here; the reason is recorded and the method leaves.
        if (!GameApp.isConnected()) {
            GameApp.setPendingReason("no_internet");
            return;
        }
        // Read and cleared before the screen starts, so one stored reason opens
        // NoConnectionActivity at most once; e.g. pendingReason "server_down" opens it with that
        // type and leaves the field null.
        String type = GameApp.pendingReason;
        GameApp.pendingReason = null;
        if (type != null) {
            // SINGLE_TOP stops a second copy from being stacked when that screen is already on
            // top.
            startActivity(new Intent(this, NoConnectionActivity.class)
                    .putExtra("type", type)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /**
     * A market takes no bets from its closing time ("HH:mm", 24 h, today on the device clock). With
     * bet-time capping active the cut-off comes bet_time_capping_minutes earlier. The rule is the
     * same for every market; a missing or unreadable time never closes it.
     */
    public static boolean isMarketClosed(int marketId, String marketTime) {
        if (marketTime == null) return false;
        String[] parts = marketTime.trim().split(":");
        int cutOff;
        try {
            // Only the first two fields are read, so "21:30:00" gives 1290. An input such as "9"
            // or "ab:cd" throws and lands in the catch.
            cutOff = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            return false;
        }
        android.content.SharedPreferences p = GameApp.instance.getSharedPreferences("GameAppPrefs", Context.MODE_PRIVATE);
        if (p.getBoolean("bet_time_capping_active", false)) {
            // A default of 5 applies when the minutes key is missing, e.g. "21:30" becomes a
            // cut-off of 1285.
            cutOff -= p.getInt("bet_time_capping_minutes", 5);
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Minutes since midnight are compared with the cut-off, with the cut-off minute included:
        // at 21:25, 1285 >= 1285, so the market counts as closed.
        return now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE) >= cutOff;
    }
}

// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl: sets light or dark status-bar icons.
package insets;

public abstract class InsetsControllerHelper {
    public abstract void setLightStatusBars(boolean light);
}

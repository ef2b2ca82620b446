// Stand-in for ViewCompat.requestApplyInsets: asks for a new insets pass.
package views;

import android.view.View;

public final class ViewInsetsHelper {
    public static void apply(View view) {
        view.requestApplyInsets();
    }
}

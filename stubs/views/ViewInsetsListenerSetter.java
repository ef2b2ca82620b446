// Stand-in for ViewCompat.setOnApplyWindowInsetsListener: hands a view's window insets to a y_2.
package views;

import android.view.View;

import I.J0_2;
import I.y_2;

public final class ViewInsetsListenerSetter {
    public static void set(View view, y_2 listener) {
        view.setOnApplyWindowInsetsListener((target, insets) -> listener.l(target, new J0_2(insets)).a.insets);
    }
}

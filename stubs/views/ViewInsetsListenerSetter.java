// Stand-in for ViewCompat.setOnApplyWindowInsetsListener: hands a view's window insets to an OnApplyWindowInsetsListener.
package views;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ViewInsetsListenerSetter {
    public static void set(View view, OnApplyWindowInsetsListener listener) {
        // A null listener isn't cleared here, unlike ViewCompat.
        view.setOnApplyWindowInsetsListener((target, insets) -> listener.onApplyWindowInsets(target, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
    }
}

package homeactions;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Adds the status bar inset to a fixed base top padding.
public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * The base padding is kept once, so each new inset pass adds the inset to it instead of
     * stacking onto the padding already set.
     */
    public final int paddingTop;
    public WindowInsetsPaddingListener(int paddingTop){this.paddingTop=paddingTop;}
    @Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 1 = status bars inset type
        int topInset = insets.mImpl.getInsets(1).top;
        v.setPadding(v.getPaddingLeft(), paddingTop + topInset, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}

package homeactions;

import I.J0_2;
import I.y_2;

import android.view.View;

// Adds the status bar inset to a fixed base top padding.
public final class WindowInsetsPaddingListener implements y_2 {
    /**
     * The base padding is kept once, so each new inset pass adds the inset to it instead of
     * stacking onto the padding already set.
     */
    public final int paddingTop;
    public WindowInsetsPaddingListener(int paddingTop){this.paddingTop=paddingTop;}
    @Override public J0_2 l(View v, J0_2 insets) {
        // 1 = status bars inset type
        int topInset = insets.a.f(1).b;
        v.setPadding(v.getPaddingLeft(), paddingTop + topInset, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}

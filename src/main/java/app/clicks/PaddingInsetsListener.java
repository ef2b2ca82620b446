/*
 * Window insets listener that pads one view. On each insets pass it sets the padding to the stored
 * base values plus the system-bar insets, so repeated passes never add up. The insets are returned
 * unconsumed, so child views still receive them.
 */
package app.clicks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's content by the system bars on top of its own padding. The bottom inset is left
 * out when the screen has its own bottom bar.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final View target;
    public final boolean addBottomPadding;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddingInsetsListener(View target, boolean addBottomPadding, int left, int top, int right, int bottom) {
        this.target = target;
        this.addBottomPadding = addBottomPadding;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 7 = status bars, navigation bars and caption bar (the system bars).
        Insets bars = insets.mImpl.getInsets(7);
        // For example, a base top of 16 with a status bar of 24 gives a top padding of 40. With
        // addBottomPadding false the bottom keeps its base value.
        target.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + (addBottomPadding ? bars.bottom : 0));
        return insets;
    }
}

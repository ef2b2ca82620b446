package app.clicks;

import I.J0_2;
import I.y_2;

import android.view.View;

/**
 * Pads a screen's content by the system bars on top of its own padding. The bottom inset is left
 * out when the screen has its own bottom bar.
 */
public final class PaddingInsetsListener implements y_2 {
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
    public final J0_2 l(View v, J0_2 insets) {
        // 7 = status bars, navigation bars and caption bar (the system bars).
        J0_2.Insets bars = insets.a.f(7);
        target.setPadding(left + bars.a, top + bars.b, right + bars.c, bottom + (addBottomPadding ? bars.d : 0));
        return insets;
    }
}

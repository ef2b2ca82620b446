// Stand-in for androidx.drawerlayout.widget.DrawerLayout: its drawer is the child whose layout_gravity is start, which it shows and hides.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The drawer starts closed.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (findDrawer() != null) {
            close();
        }
    }

    public void open() {
        // The drawer shows at once, unlike the library, which slides it in.
        drawer().setVisibility(VISIBLE);
    }

    public void close() {
        // The drawer hides at once with GONE, unlike the library, which animates it closed.
        drawer().setVisibility(GONE);
    }

    public boolean isOpen() {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    private View drawer() {
        View drawer = findDrawer();
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity LEFT");
        }
        return drawer;
    }

    // The child marked layout_gravity start (left in a left-to-right layout); an unmarked child is content.
    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return getChildAt(i);
            }
        }
        return null;
    }
}

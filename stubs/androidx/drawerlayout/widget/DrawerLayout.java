// Stand-in for androidx.drawerlayout.widget.DrawerLayout: the first child is the content, the second the drawer it shows and hides.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The drawer starts closed.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            close();
        }
    }

    public void open() {
        getChildAt(1).setVisibility(VISIBLE);
    }

    public void close() {
        getChildAt(1).setVisibility(GONE);
    }

    public boolean isOpen() {
        return getChildAt(1).getVisibility() == VISIBLE;
    }
}

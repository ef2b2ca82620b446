// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: keeps the refreshing state and calls its listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o0.j_2;

public class SwipeRefreshLayout extends FrameLayout {
    private j_2 listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(j_2 listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    // What a pull-down does: the layout starts refreshing and asks the listener to reload.
    public void refresh() {
        refreshing = true;
        if (listener != null) {
            listener.d();
        }
    }
}

// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: keeps the refreshing state and calls its listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Only stores the flag; the library also shows or hides its spinner.
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    // What a pull-down does: the layout starts refreshing and asks the listener to reload.
    public void refresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    // Stand-in for SwipeRefreshLayout.OnRefreshListener: told when the user pulls to refresh.
    public interface OnRefreshListener {
        void onRefresh();
    }
}

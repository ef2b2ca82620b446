// Stand-in for androidx.recyclerview.widget.RecyclerView: a list that lays out one view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import k0.H_2;
import k0.Q_2;
import k0.i0_2;

/**
 * Every item gets its own view from the adapter's e() and d(); a GridLayoutManager puts spanCount
 * of them in each row. Without a layout manager the items are listed vertically, but it does not
 * scroll.
 */
public class RecyclerView extends LinearLayout {
    private H_2 adapter;
    private Q_2 layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(Q_2 layout) {
        this.layout = layout;
        layout.recyclerView = this;
        layout.n = getWidth();
        layout.o = getHeight();
        boolean horizontal = layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).orientation == HORIZONTAL;
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        populate();
    }

    public void setAdapter(H_2 adapter) {
        if (this.adapter != null) {
            this.adapter.observer = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            // notifyDataSetChanged() builds the rows again
            adapter.observer = this::populate;
        }
        populate();
    }

    public H_2 getAdapter() {
        return adapter;
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        LinearLayout row = null;
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            i0_2 holder = adapter.e(this, 0);
            adapter.d(holder, position);
            if (span <= 1) {
                addView(holder.a);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                // A short last row keeps the cell width of the full rows.
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams params = holder.a.getLayoutParams();
            LayoutParams cell = params != null ? generateLayoutParams(params) : generateDefaultLayoutParams();
            cell.width = 0;
            cell.weight = 1;
            row.addView(holder.a, cell);
        }
    }

    /** Scrolls along the layout manager's axis only, and stops at the ends of the items. */
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null || !layout.e()) {
            return;
        }
        int end = Math.max(0, computeVerticalScrollRange() - getHeight());
        scrollTo(0, Math.max(0, Math.min(end, getScrollY() + y)));
    }

    @Override
    protected int computeVerticalScrollRange() {
        int count = getChildCount();
        return count == 0 ? 0 : getChildAt(count - 1).getBottom() + getPaddingBottom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layout != null) {
            layout.n = w;
            layout.o = h;
        }
    }
}

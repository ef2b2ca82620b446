// Stand-in for androidx.recyclerview.widget.RecyclerView: a list that lays out one view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Every item gets its own view from the adapter's onCreateViewHolder() and onBindViewHolder(); a
 * GridLayoutManager puts spanCount of them in each row. Without a layout manager the items are
 * listed vertically, but it does not scroll.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // A null manager fails here, and a manager already attached elsewhere is simply taken
        // over; the library accepts null and throws for a manager attached to another
        // RecyclerView.
        layout.recyclerView = this;
        layout.mWidth = getWidth();
        layout.mHeight = getHeight();
        boolean horizontal = layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).orientation == HORIZONTAL;
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        populate();
    }

    public void setAdapter(Adapter adapter) {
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

    public Adapter getAdapter() {
        return adapter;
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        LinearLayout row = null;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // Every item gets a new holder with viewType 0, and all items are bound at once; the
            // library asks getItemViewType, reuses recycled holders and binds only the items in
            // view.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            if (span <= 1) {
                addView(holder.itemView);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                // A short last row keeps the cell width of the full rows.
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LayoutParams cell = params != null ? generateLayoutParams(params) : generateDefaultLayoutParams();
            cell.width = 0;
            cell.weight = 1;
            row.addView(holder.itemView, cell);
        }
    }

    /** Scrolls along the layout manager's axis only, and stops at the ends of the items. */
    @Override
    public void scrollBy(int x, int y) {
        // A horizontal LinearLayoutManager never scrolls here, because x is ignored and its
        // canScrollVertically is false; the library's scrollBy moves it along x.
        if (layout == null || !layout.canScrollVertically()) {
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
            layout.mWidth = w;
            layout.mHeight = h;
        }
    }

    // Stand-in for RecyclerView.Adapter: tells its view when the data changes.
    public abstract static class Adapter {
        // Set by the RecyclerView or ViewPager2 showing this adapter.
        public Runnable observer;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public final void notifyDataSetChanged() {
            if (observer != null) {
                observer.run();
            }
        }
    }

    // Stand-in for RecyclerView.ViewHolder: holds one item's view.
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    // Stand-in for RecyclerView.LayoutManager: the padding, size and children of the RecyclerView it
    // lays out.
    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
        // width and height of the RecyclerView
        public int mWidth;
        public int mHeight;

        public boolean canScrollVertically() {
            return false;
        }

        public int getPaddingLeft() {
            return recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView.getPaddingRight();
        }

        public int getPaddingTop() {
            return recyclerView.getPaddingTop();
        }

        public int getPaddingBottom() {
            return recyclerView.getPaddingBottom();
        }

        public View getChildAt(int index) {
            return recyclerView.getChildAt(index);
        }
    }

    // Stand-in for RecyclerView.ItemAnimator.
    public abstract static class ItemAnimator {
        // Stand-in for ItemAnimator.ItemHolderInfo: an item's animation info (only passed around
        // here).
        public static class ItemHolderInfo {
        }
    }
}

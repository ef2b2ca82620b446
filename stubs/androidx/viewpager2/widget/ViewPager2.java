// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's current page and tells its callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The page view is made by the adapter's onCreateViewHolder() and onBindViewHolder() inside an
 * inner RecyclerView, as in the real widget; setCurrentItem() replaces it and calls onPageSelected
 * on every callback in mExternalPageChangeCallbacks.
 */
public class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private final RecyclerView pages;
    private RecyclerView.Adapter adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context, null);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observer = null;
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.observer = this::showPage;
        }
        showPage();
    }

    public int getCurrentItem() {
        return current;
    }

    // Out-of-range items are clamped to the first or last page; the same page again does nothing.
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        showPage();
        // Only onPageSelected is called, at once and with no scroll; the library scrolls smoothly
        // by default and also reports onPageScrolled and scroll-state changes.
        for (OnPageChangeCallback callback : mExternalPageChangeCallbacks.mCallbacks) {
            callback.onPageSelected(item);
        }
    }

    private void showPage() {
        pages.removeAllViews();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        current = Math.min(current, adapter.getItemCount() - 1);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(pages, 0);
        adapter.onBindViewHolder(holder, current);
        pages.addView(holder.itemView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}

// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's current page and tells its callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import k0.H_2;
import k0.i0_2;

/**
 * The page view is made by the adapter's e() and d() inside an inner RecyclerView, as in the
 * real widget; setCurrentItem() replaces it and calls onPageSelected on every callback in j.b.
 */
public class ViewPager2 extends FrameLayout {
    public final Callbacks j = new Callbacks();
    private final RecyclerView pages;
    private H_2 adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context, null);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(H_2 adapter) {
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
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        if (item == current) {
            return;
        }
        current = item;
        showPage();
        for (OnPageChangeCallback callback : j.b) {
            callback.onPageSelected(item);
        }
    }

    private void showPage() {
        pages.removeAllViews();
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        current = Math.min(current, adapter.a() - 1);
        i0_2 holder = adapter.e(pages, 0);
        adapter.d(holder, current);
        pages.addView(holder.a, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Stand-in for CompositeOnPageChangeCallback: the registered callbacks in b.
    public static final class Callbacks {
        public final List<OnPageChangeCallback> b = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}

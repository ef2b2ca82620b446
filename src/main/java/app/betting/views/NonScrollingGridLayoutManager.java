package app.betting.views;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Overrides canScrollVertically() to always return false. The span count comes from the constructor.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public NonScrollingGridLayoutManager(android.content.Context ctx, int spanCount) {
        super(ctx, spanCount);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}

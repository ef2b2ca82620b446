package app.betting.views;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Overrides e() to always return false. The span count comes from the constructor.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public NonScrollingGridLayoutManager(android.content.Context ctx, int spanCount) {
        super(ctx, spanCount);
    }

    @Override
    public final boolean e() {
        return false;
    }
}

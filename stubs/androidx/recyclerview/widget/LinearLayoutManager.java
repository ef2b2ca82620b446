// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lists items in one direction.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    // 0 = horizontal, 1 = vertical
    public final int orientation;

    /**
     * Takes no Context, unlike the library's constructors.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == 1;
    }
}

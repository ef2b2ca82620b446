// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: only LazySpanLookup.FullSpanItem is used here.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    // Stand-in for StaggeredGridLayoutManager.LazySpanLookup.
    public static class LazySpanLookup {
        // Stand-in for LazySpanLookup.FullSpanItem: an item position in mPosition.
        public static class FullSpanItem {
            /**
             * The library's FullSpanItem also keeps gap fields.
             */
            public int mPosition;
        }
    }
}

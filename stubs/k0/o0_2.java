// Stand-in for StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem: an item position in h.
package k0;

public class o0_2 {
    public int h;
}

// Stand-in for SwipeRefreshLayout.OnRefreshListener: d() is onRefresh.
package o0;

public interface j_2 {
    void d();
}

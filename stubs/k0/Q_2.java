// Stand-in for RecyclerView.LayoutManager: the padding, size and children of the RecyclerView it lays out.
package k0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Q_2 {
    public RecyclerView recyclerView;
    // width and height of the RecyclerView
    public int n;
    public int o;

    // canScrollVertically
    public boolean e() {
        return false;
    }

    public int E() {
        return recyclerView.getPaddingLeft();
    }

    public int F() {
        return recyclerView.getPaddingRight();
    }

    public int G() {
        return recyclerView.getPaddingTop();
    }

    public int D() {
        return recyclerView.getPaddingBottom();
    }

    public View u(int index) {
        return recyclerView.getChildAt(index);
    }
}

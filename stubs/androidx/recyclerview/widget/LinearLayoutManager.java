// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lists items in one direction.
package androidx.recyclerview.widget;

import k0.Q_2;

public class LinearLayoutManager extends Q_2 {
    // 0 = horizontal, 1 = vertical
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean e() {
        return orientation == 1;
    }
}

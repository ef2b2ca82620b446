// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck: its BoundFlags and Callback.
package androidx.recyclerview.widget;

import android.view.View;

public class ViewBoundsCheck {
    // Stand-in for ViewBoundsCheck.BoundFlags: tests a child's start/end against the parent's.
    public static class BoundFlags {
        // a: wanted flags (mBoundFlags); b, c: parent start and end (mRvStart, mRvEnd); d, e: child
        // start and end (mChildStart, mChildEnd)
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;

        /**
         * Each 4-bit group of a compares one child edge with one parent edge (child start/parent
         * start, child start/parent end, child end/parent start, child end/parent end); within a
         * group, 1 is greater, 2 equal, 4 less. A group with bits set must contain the actual
         * result.
         */
        public boolean boundsMatch() {
            int[] pairs = {d, b, d, c, e, b, e, c};
            for (int shift = 0; shift < 16; shift += 4) {
                int child = pairs[shift / 2];
                int parent = pairs[shift / 2 + 1];
                if ((a & (7 << shift)) != 0) {
                    int result = child > parent ? 1 : child == parent ? 2 : 4;
                    if ((a & (result << shift)) == 0) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    // Stand-in for ViewBoundsCheck.Callback: where a child starts and ends along the scan's axis.
    public interface Callback {
        /**
         * The library's Callback also gives children by index and the parent's start and end.
         */
        int getChildStart(View view);

        int getChildEnd(View view);
    }
}

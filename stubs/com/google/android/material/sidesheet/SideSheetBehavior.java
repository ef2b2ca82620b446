// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: its drag helper i and state h.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public final class SideSheetBehavior {
    public DragHelper i;
    // 2 = settling
    public int h;

    // setStateInternal
    public void w(int state) {
        h = state;
    }
}

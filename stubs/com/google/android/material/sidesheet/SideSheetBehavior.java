// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: its drag helper and state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public final class SideSheetBehavior {
    public DragHelper viewDragHelper;
    // 2 = settling
    public int state;

    public void setStateInternal(int state) {
        // Only stores it; the library also tells its callbacks.
        this.state = state;
    }
}

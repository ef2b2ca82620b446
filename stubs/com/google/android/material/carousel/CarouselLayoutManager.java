// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: o0() lays the carousel out again.
package com.google.android.material.carousel;

import k0.Q_2;

public final class CarouselLayoutManager extends Q_2 {
    public void o0() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}

// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: o0() lays the carousel out again.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public void o0() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}

// Stand-in for androidx.viewpager2.widget.CompositeOnPageChangeCallback: the registered callbacks in mCallbacks.
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

public final class CompositeOnPageChangeCallback {
    public final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
}

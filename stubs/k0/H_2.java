// Stand-in for RecyclerView.Adapter: item count a(), bind d(), create e(); tells its view when the data changes.
package k0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class H_2 {
    // Set by the RecyclerView or ViewPager2 showing this adapter.
    public Runnable observer;

    public abstract int a();

    public abstract void d(i0_2 holder, int position);

    public abstract i0_2 e(RecyclerView parent, int viewType);

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}

// Stand-in for RecyclerView.ViewHolder: holds one item's view in field a.
package k0;

import android.view.View;

public class i0_2 {
    public final View a;

    public i0_2(View itemView) {
        this.a = itemView;
    }
}

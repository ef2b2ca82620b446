// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder: a sub menu with its header view o, icon n and title m.
package app.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class G_2 extends o_2 {
    public View o;
    public Drawable n;
    public CharSequence m;

    public G_2(Context context) {
        super(context);
    }

    public boolean hasVisibleItems() {
        // Counts every item; the library counts visible ones.
        return !items.isEmpty();
    }
}

// Stand-in for androidx.appcompat.view.menu.MenuBuilder: the items of a menu and the presenters showing it.
package app.ui.menu;

import android.content.Context;

import java.util.ArrayList;

public class o_2 {
    public final Context a;
    public final ArrayList<q_2> items = new ArrayList<>();
    private final ArrayList<A_2> presenters = new ArrayList<>();

    public o_2(Context context) {
        this.a = context;
    }

    // addMenuPresenter
    public void b(A_2 presenter, Context context) {
        presenters.add(presenter);
        presenter.d(context, this);
    }

    // performItemAction: runs the item, then closes the menu.
    public boolean q(q_2 item, A_2 presenter, int flags) {
        if (item == null) {
            return false;
        }
        item.action.run();
        // Flags and presenter are ignored; in the library FLAG_PERFORM_NO_CLOSE keeps the menu
        // open.
        for (A_2 shown : new ArrayList<>(presenters)) {
            shown.b(this, true);
        }
        return true;
    }
}

// Stand-in for androidx.appcompat.view.menu.MenuPresenter: what shows a menu.
package app.ui.menu;

import android.content.Context;

public interface A_2 {
    // onCloseMenu
    void b(o_2 menu, boolean allMenusAreClosing);

    // setCallback
    void c(z_2 callback);

    // initForMenu
    void d(Context context, o_2 menu);

    // flagActionItems
    boolean e();

    // expandItemActionView
    boolean g(q_2 item);

    // updateMenuView
    void h();

    // collapseItemActionView
    boolean i(q_2 item);

    // onSubMenuSelected
    boolean j(G_2 subMenu);
}

// Stand-in for MenuPresenter.Callback: told when a menu closes or a sub menu opens.
package app.ui.menu;

public interface z_2 {
    // onCloseMenu
    void b(o_2 menu, boolean allMenusAreClosing);

    // onOpenSubMenu
    boolean g(o_2 subMenu);
}

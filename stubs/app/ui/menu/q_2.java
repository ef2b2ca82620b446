// Stand-in for androidx.appcompat.view.menu.MenuItemImpl: a titled item and what it does.
package app.ui.menu;

public final class q_2 {
    public final CharSequence title;
    public final Runnable action;

    public q_2(CharSequence title, Runnable action) {
        this.title = title;
        this.action = action;
    }
}

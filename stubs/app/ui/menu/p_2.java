// Stand-in for androidx.appcompat.view.menu.MenuDialogHelper: shows sub menu h in dialog i through presenter j.
package app.ui.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class p_2 implements z_2, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnKeyListener {
    public o_2 h;
    public AlertDialog i;
    public MenuListPresenter j;

    // A picked row runs its item.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        h.q(j.adapter.getItem(which), null, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        j.b(h, true);
    }

    // Keys are left to the dialog; back dismisses it.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The library's helper closes the menu on back itself and passes other keys to the menu as
        // shortcuts.
        return false;
    }

    @Override
    public void b(o_2 menu, boolean allMenusAreClosing) {
        if ((allMenusAreClosing || menu == h) && i != null) {
            i.dismiss();
        }
    }

    @Override
    public boolean g(o_2 subMenu) {
        return false;
    }
}

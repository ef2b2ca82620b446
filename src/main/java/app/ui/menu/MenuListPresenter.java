/*
 * Presents a menu as a list and reports back to an optional callback. It keeps a context and
 * inflater, the menu handed to d, and a list adapter. d and h ask the adapter to redraw, and a
 * tapped row passes its item back to the stored menu through q. j opens a sub menu that has
 * visible items in an alert dialog whose list is run by a second instance of this class, then
 * tells this instance's callback.
 */
package app.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuListPresenter implements A_2, AdapterView.OnItemClickListener {
    /**
     * May stay null; j creates one for the dialog's presenter, and every refresh checks for null
     * first.
     */
    public j_2 adapter;
    public z_2 callback;
    public Context context;
    public o_2 menuBuilder;
    public ExpandedMenuView menuView;
    public LayoutInflater inflater;

    public MenuListPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void b(o_2 menu, boolean closeAll) {
        z_2 menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.b(menu, closeAll);
        }
    }

    @Override
    public final void c(z_2 menuCallback) {
        this.callback = menuCallback;
    }

    @Override
    public final void d(Context context, o_2 menu) {
        // When a context is already held, the new one replaces it and an inflater is built only if
        // none exists; the menu is stored in either case.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menu;
        // Redraws a list that is already showing so it reads the newly stored menu.
        j_2 menuListAdapter = this.adapter;
        if (menuListAdapter != null) {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean e() {
        return false;
    }

    /**
     * Item requests are not handled by this presenter, so g and i both report false.
     */
    @Override
    public final boolean g(q_2 menuItem) {
        return false;
    }

    @Override
    public final void h() {
        j_2 menuListAdapter = this.adapter;
        if (menuListAdapter != null) {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean i(q_2 menuItem) {
        return false;
    }

    // Shows the sub menu as a list inside a dialog.
    @Override
    public final boolean j(G_2 subMenu) {
        // A sub menu with nothing visible opens no dialog and returns false, so the callback is
        // not told.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        p_2 menuDialogHelper = new p_2();
        menuDialogHelper.h = subMenu;
        Context menuContext = subMenu.a;
        AlertDialog.Builder builder = new AlertDialog.Builder(menuContext);
        // The dialog's list gets its own presenter, built on the builder's context, and the helper
        // becomes that presenter's callback.
        MenuListPresenter menuListPresenter = new MenuListPresenter(builder.getContext());
        menuDialogHelper.j = menuListPresenter;
        menuListPresenter.callback = menuDialogHelper;
        subMenu.b(menuListPresenter, menuContext);
        MenuListPresenter dialogPresenter = menuDialogHelper.j;
        if (dialogPresenter.adapter == null) {
            dialogPresenter.adapter = new j_2(dialogPresenter);
        }
        j_2 menuListAdapter = dialogPresenter.adapter;
        AlertController.AlertParams params = builder.P;
        params.mAdapter = menuListAdapter;
        params.mOnClickListener = menuDialogHelper;
        // A custom title view from the sub menu takes precedence; otherwise its icon and title
        // text are used.
        View view = subMenu.o;
        if (view != null) {
            params.mCustomTitleView = view;
        } else {
            params.mIcon = subMenu.n;
            builder.setTitle(subMenu.m);
        }
        params.mOnKeyListener = menuDialogHelper;
        (menuDialogHelper.i = builder.create()).setOnDismissListener(menuDialogHelper);
        // Window attributes are changed before show() so the dialog opens with them already in
        // place.
        WindowManager.LayoutParams attributes = menuDialogHelper.i.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        menuDialogHelper.i.show();
        // The callback hears about the sub menu only after the dialog is showing.
        z_2 menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.g(subMenu);
        }
        return true;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Looks up the tapped row's item by position and passes it to the stored menu with this
        // presenter and 0, so menuBuilder and adapter must both be set before any tap.
        this.menuBuilder.q(this.adapter.getItem(position), this, 0);
    }
}

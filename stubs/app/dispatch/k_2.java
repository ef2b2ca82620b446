// Stand-in for androidx.appcompat.app.AlertDialog.Builder: builds an android.app.AlertDialog from the params in a.
package app.dispatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class k_2 {
    public final g_2 a;
    private final Context context;

    public k_2(Context context) {
        this(context, new g_2());
    }

    protected k_2(Context context, g_2 params) {
        this.context = context;
        this.a = params;
    }

    public Context getContext() {
        return context;
    }

    public k_2 setTitle(CharSequence title) {
        a.d = title;
        return this;
    }

    // setPositiveButton
    public k_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        a.g = text;
        a.h = listener;
        return this;
    }

    // setNegativeButton without a listener
    public k_2 a(CharSequence text) {
        a.i = text;
        a.j = null;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(a.d)
                .setIcon(a.c)
                .setMessage(a.f)
                .setCancelable(a.k)
                .setOnKeyListener(a.n);
        if (a.e != null) {
            builder.setCustomTitle(a.e);
        }
        if (a.g != null) {
            builder.setPositiveButton(a.g, a.h);
        }
        if (a.i != null) {
            builder.setNegativeButton(a.i, a.j);
        }
        if (a.p != null) {
            if (a.s) {
                builder.setSingleChoiceItems(a.p, a.t, a.q);
            } else {
                builder.setAdapter(a.p, a.q);
            }
        } else if (a.o != null) {
            if (a.s) {
                builder.setSingleChoiceItems(a.o, a.t, a.q);
            } else {
                builder.setItems(a.o, a.q);
            }
        }
        return builder.create();
    }

    // show
    public AlertDialog c() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}

// Stand-in for androidx.appcompat.app.AlertDialog.Builder as the menu code names it (app.dispatch.k_2 with e.g_2 params).
package e;

import android.content.Context;

public final class k_2 extends app.dispatch.k_2 {
    public final g_2 a;

    public k_2(Context context) {
        this(context, new g_2());
    }

    private k_2(Context context, g_2 params) {
        super(context, params);
        this.a = params;
    }
}

// Stand-in for AlertController.AlertParams: what k_2 builds the dialog from.
package app.dispatch;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public class g_2 {
    public Drawable c;
    public CharSequence d;
    // custom title view
    public View e;
    public CharSequence f;
    // positive button text and listener
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    // negative button text and listener
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    public DialogInterface.OnKeyListener n;
    public CharSequence[] o;
    public ListAdapter p;
    // item click listener
    public DialogInterface.OnClickListener q;
    // single choice list with t checked
    public boolean s;
    public int t = -1;
}

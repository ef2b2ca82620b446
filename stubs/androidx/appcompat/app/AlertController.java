// Stand-in for androidx.appcompat.app.AlertController: its AlertParams, what AlertDialog.Builder builds the dialog from.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertController {
    private AlertController() {
    }

    /**
     * Unlike AppCompat's AlertParams, which takes a Context and has apply(), this has no
     * constructor arguments; create() reads its fields.
     */
    public static class AlertParams {
        public Drawable mIcon;
        public CharSequence mTitle;
        public View mCustomTitleView;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnKeyListener mOnKeyListener;
        public CharSequence[] mItems;
        public ListAdapter mAdapter;
        // item click listener
        public DialogInterface.OnClickListener mOnClickListener;
        // single choice list with mCheckedItem checked
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;
    }
}

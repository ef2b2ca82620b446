// Stand-in for androidx.appcompat.app.AlertDialog: its Builder builds an android.app.AlertDialog from the params in P.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.P = new AlertController.AlertParams();
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        // a negative button without a listener: it only closes the dialog
        public Builder setNegativeButton(CharSequence text) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = null;
            return this;
        }

        /**
         * Unlike AppCompat, whose create() returns its own AlertDialog, this returns a platform
         * android.app.AlertDialog built by copying P's fields into the platform builder.
         */
        public android.app.AlertDialog create() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                    .setTitle(P.mTitle)
                    .setIcon(P.mIcon)
                    .setMessage(P.mMessage)
                    .setCancelable(P.mCancelable)
                    .setOnKeyListener(P.mOnKeyListener);
            if (P.mCustomTitleView != null) {
                builder.setCustomTitle(P.mCustomTitleView);
            }
            if (P.mPositiveButtonText != null) {
                builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                builder.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mAdapter != null) {
                if (P.mIsSingleChoice) {
                    builder.setSingleChoiceItems(P.mAdapter, P.mCheckedItem, P.mOnClickListener);
                } else {
                    builder.setAdapter(P.mAdapter, P.mOnClickListener);
                }
            } else if (P.mItems != null) {
                if (P.mIsSingleChoice) {
                    builder.setSingleChoiceItems(P.mItems, P.mCheckedItem, P.mOnClickListener);
                } else {
                    builder.setItems(P.mItems, P.mOnClickListener);
                }
            }
            return builder.create();
        }

        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}

// Stand-in for com.google.android.material.textfield.TextInputLayout: a layout around the EditText it keeps in editText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class TextInputLayout extends LinearLayout {
    public EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A second EditText replaces the first; the library throws instead.
        if (child instanceof EditText) {
            editText = (EditText) child;
        }
    }
}

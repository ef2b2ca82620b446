/*
 * Global focus listener for a view tree: whenever focus moves to an EditText, it asks the parents
 * to scroll so the field's full bounds are on screen.
 */
package app.clicks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Watches focus inside one screen's content. A text field that takes focus is brought into view,
 * since edge-to-edge screens are not resized around the keyboard.
 */
public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final BaseActivity activity;
    public final View root;

    public FocusChangeListener(BaseActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus instanceof EditText) {
            // The rectangle is in the field's own coordinates, from 0,0 to its width and height,
            // so the whole field is requested. Focus moving to any other kind of view is ignored.
            newFocus.requestRectangleOnScreen(new Rect(0, 0, newFocus.getWidth(), newFocus.getHeight()));
        }
    }
}

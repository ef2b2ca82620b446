// Stand-in for androidx.customview.widget.ViewDragHelper: settles the captured view with a scroller.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public final class DragHelper {
    public final OverScroller scroller;
    public View capturedView;

    public DragHelper(Context context) {
        this.scroller = new OverScroller(context);
    }

    // One settle step; false once the view has arrived.
    public boolean continueSettling() {
        // Unlike the library, this takes no argument and calls no Callback when settling ends.
        if (capturedView == null) {
            return false;
        }
        boolean running = scroller.computeScrollOffset();
        capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
        capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
        if (!running) {
            capturedView = null;
        }
        return running;
    }
}

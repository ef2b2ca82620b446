// Stand-in for SideSheetBehavior.StateSettlingTracker: posts settle steps toward targetState.
package sheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.DeferredAction;

public final class SheetSettlingTracker {
    public boolean settlingPosted;
    public Object sheetBehavior;
    public int targetState;

    public void continueSettlingToState(int state) {
        // No view check here, unlike SideSheetBehavior, which returns early without one.
        targetState = state;
        if (!settlingPosted) {
            settlingPosted = true;
            new Handler(Looper.getMainLooper()).post(new DeferredAction(16, this));
        }
    }
}

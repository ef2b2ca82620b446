// Stand-in for androidx.activity.ComponentActivity: an Activity that can rebuild its menu.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    // Stand-in for ComponentActivity.ReportFullyDrawnExecutorImpl: the runnable waiting to run.
    public static final class ReportFullyDrawnExecutorImpl {
        public Runnable currentRunnable;
    }
}

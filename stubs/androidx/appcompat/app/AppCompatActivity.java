// Stand-in for androidx.appcompat.app.AppCompatActivity: an Activity whose action bar takes titles through setTitle().
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    // null when the window has no action bar
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar != null ? new ActionBar(bar) : null;
    }
}

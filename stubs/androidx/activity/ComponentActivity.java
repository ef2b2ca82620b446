// Stand-in for androidx.activity.ComponentActivity: an Activity that can rebuild its menu.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}

// Stand-in for androidx.appcompat.app.AppCompatActivity: an Activity whose action bar takes titles through o().
package app.dispatch;

import android.app.ActionBar;
import android.app.Activity;

public class DispatchActivity extends Activity {
    // null when the window has no action bar
    public SupportActionBar getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar != null ? new SupportActionBar(bar) : null;
    }

    // Stand-in for androidx.appcompat.app.ActionBar: o() sets the title.
    public static final class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void o(CharSequence title) {
            bar.setTitle(title);
        }
    }
}

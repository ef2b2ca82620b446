/*
 * Checks that the package's launcher intent points to LoginActivity, and that the activity, built
 * from that intent, shows a visible login button with text.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.auth.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

public class LaunchTest extends AppTest {
    @Test
    public void launcherActivityStartsAndShowsTheLoginScreen() {
        ShadowChoreographer.setPaused(true); // frames run as time passes: the login button pulses endlessly
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry declared for the package must be LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the launcher intent itself, as the system would start it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        TextView login = activity.findViewById(R.id.btn_login);
        assertTrue(login.isShown());
        assertFalse(login.getText().toString().trim().isEmpty());
    }
}

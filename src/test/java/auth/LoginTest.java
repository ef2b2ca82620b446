/*
 * Robolectric tests of the start-up, login, register and no-connection screens, all using the
 * GameAppPrefs file the app reads. Helpers read a view's text, name the next screen an activity
 * started, open a screen and confirm the latest dialog; login() opens a fresh LoginActivity, types
 * the credentials and presses the button. Each test first asserts the field errors and toasts for
 * bad input, then follows the screens that good input leads to.
 */
package auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.widget.TextView;

import com.clubmaster009.app.*;
import com.clubmaster009.app.ui.NoConnectionActivity;
import com.clubmaster009.app.ui.auth.*;

import launch.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

public class LoginTest extends AppTest {
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true); // frames run as time passes: the login button pulses endlessly
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE on the file AppPreferences opens, so tests see and change
     * what the app stores.
     */
    public static SharedPreferences prefs() {
        return GameApp.instance.getSharedPreferences("GameAppPrefs", 0);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // An explicit intent gives its short class name, such as .ui.home.HomeActivity; an
        // implicit one gives its data, such as a tel: or https: uri.
        return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getDataString();
    }

    public static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    AlertDialog clickOk() {
        // Waits until a dialog exists before pressing its positive button, because it appears only
        // after work done on later looper turns.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return d;
    }

    LoginActivity login(String mobile, String password) {
        GameApp.loading = false;
        LoginActivity a = open(LoginActivity.class);
        a.mobileInput.setText(mobile);
        a.passwordInput.setText(password);
        a.loginButton.performClick();
        return a;
    }

    @Test
    public void startUpChecks() {
        LoginActivity a = open(LoginActivity.class);
        // The first open waits until loading ends and the server settings are stored, wa_no being
        // one of them.
        idleUntil(() -> !GameApp.loading && prefs().contains("wa_no"));
        // A scale above 1 shows the login button's pulse animation has started.
        idleUntil(() -> a.loginButton.getScaleX() > 1f);
        idleUntil(a::isFinishing);
        // With no session, this first start finishes into the register screen.
        assertEquals(".ui.auth.RegisterActivity", next(a));
        GameApp.loading = true;
        // Loading set true and a blocked device id make the start-up server check refuse this
        // device.
        prefs().edit().putString("device_uuid", BLOCKED_UUID).commit();
        LoginActivity b = open(LoginActivity.class);
        long past = System.currentTimeMillis() + 4000; // past the server check's 3 s
        idleUntil(() -> System.currentTimeMillis() > past);
        // No screen opens for a blocked device; only the dialog shows.
        assertNull(shadowOf(b).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = clickOk();
        assertEquals("Device Blocked", shadowOf(d).getTitle());
        // The dialog cannot be dismissed by back or an outside tap, and its OK button finishes the
        // screen.
        assertFalse(shadowOf(d).isCancelable());
        idleUntil(b::isFinishing);
        loginAs(USER_MOBILE, USER_PASSWORD);
        // With a session saved, LoginActivity forwards straight to home.
        assertEquals(".ui.home.HomeActivity", next(open(LoginActivity.class)));
    }

    @Test
    public void loginChecksTheFieldsAndOpensHome() {
        // A letter and fewer than 10 digits fail the mobile check, and the field reads empty
        // afterwards.
        LoginActivity a = login("98a7", "secret1");
        assertEquals("Enter valid 10-digit mobile", a.mobileInput.getError());
        assertEquals("", text(a, R.id.mobile_input));
        a = login(USER_MOBILE, "abc");
        // Three characters are under the 4-character password minimum.
        assertEquals("Minimum 4 characters required", a.passwordInput.getError());
        a = login(USER_MOBILE, "wrong1");
        // While the request is out the button shows the loading text; it is enabled again once the
        // server refuses the password.
        assertEquals(a.getString(R.string.loading), text(a, R.id.btn_login));
        idleUntil(a.loginButton::isEnabled);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        a = login(USER_MOBILE, USER_PASSWORD);
        idleUntil(a::isFinishing);
        assertEquals(".ui.home.HomeActivity", next(a));
        assertTrue(prefs().getBoolean("isLoggedIn", false));
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity r = open(RegisterActivity.class);
        // A digit in the name fails the name check, and the password field reads back empty
        // afterwards.
        r.nameInput.setText("Asha 2");
        r.passwordInput.setText("12ab");
        r.registerButton.performClick();
        assertEquals("Enter your name", r.nameInput.getError());
        assertEquals("", text(r, R.id.password_input));
        r.nameInput.setText("New User");
        r.mobileInput.setText("9111111111");
        r.registerButton.performClick();
        // That empty password now fails the 4-character rule, the name and mobile having passed.
        assertEquals("Minimum 4 characters required", r.passwordInput.getError());
        r.passwordInput.setText("4321");
        r.registerButton.performClick();
        clickOk();
        idleUntil(r::isFinishing);
        // Confirming the success dialog returns to login.
        assertEquals(".ui.auth.LoginActivity", next(r));
        LoginActivity a = login("9111111111", "4321");
        idleUntil(a::isFinishing);
        // A newly registered member lands on the pending dashboard rather than home.
        assertEquals(".ui.pending.PendingDashboardActivity", next(a));
    }

    @Test
    public void linksOpenScreensAndSupport() {
        // Empty fields fail validation, leaving this screen open for the link clicks.
        LoginActivity a = login("", "");
        a.findViewById(R.id.link_call).performClick();
        // No wa_no is stored yet, so the call link only shows a toast.
        assertEquals("Support number not available", ShadowToast.getTextOfLatestToast());
        prefs().edit().putString("wa_no", "+91 98-76").putString("support_link", "t.me/help").commit();
        int[] ids = {R.id.link_register, R.id.link_privacy, R.id.link_terms, R.id.link_call, R.id.link_support};
        String[] to = {"auth.RegisterActivity", "PrivacyPolicyActivity", "StaticTermsActivity", "tel:919876", "https://t.me/help"};
        for (int i = 0; i < 5; i++) {
            a.findViewById(ids[i]).performClick();
            // endsWith matches both the package part that next() keeps for screens and the full
            // uri for links.
            assertTrue(next(a).endsWith(to[i]));
        }
    }

    @Test
    public void noConnectionScreenRetries() {
        GameApp.setPendingReason("server_down");
        // A pending server_down reason makes LoginActivity start the no-connection screen, and
        // that intent then builds it.
        Intent i = shadowOf(open(LoginActivity.class)).getNextStartedActivity();
        NoConnectionActivity n = Robolectric.buildActivity(NoConnectionActivity.class, i).setup().get();
        String offline = n.getString(R.string.no_internet_message), down = n.getString(R.string.server_down_message);
        assertEquals(down, text(n, R.id.message_text));
        // onNewIntent with type no_internet swaps the message on the already open screen.
        n.onNewIntent(new Intent().putExtra("type", "no_internet"));
        assertEquals(offline, text(n, R.id.message_text));
        ConnectivityManager cm = n.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        n.retryButton.performClick();
        // With no active network a retry starts a countdown on the button instead of calling the
        // server.
        idleUntil(() -> text(n, R.id.retry_button).equals("Retry (4s)"));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Port 1 on localhost refuses connections, so this retry fails and shows the server-down
        // message.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        n.retryButton.performClick();
        idleUntil(() -> text(n, R.id.message_text).equals(down));
        System.setProperty("api.base.url", server.url());
        n.retryButton.performClick();
        idleUntil(n::isFinishing);
        // With the test server's address back, the retry succeeds, returns to login and stores
        // home_game as delhi.
        assertEquals(".ui.auth.LoginActivity", next(n));
        assertEquals("delhi", prefs().getString("home_game", ""));
    }
}

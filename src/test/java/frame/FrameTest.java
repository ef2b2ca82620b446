/*
 * Robolectric tests of the profile screen's header and side menu. Each test signs in through the
 * in-process BackendServer, then edits that server's user record to decide what the screen will
 * fetch. idleUntil waits for the asynchronous replies to reach the labels, and next reads the
 * screen that was started.
 */
package frame;

import static org.junit.Assert.*;
import static auth.LoginTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.*;
import android.widget.*;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.profile.ProfileActivity;

import launch.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

public class FrameTest extends AppTest {
    @Test
    public void headerShowsWalletCopiesIdAndItsMenuOpensShortcuts() {
        loginAs(USER_MOBILE, USER_PASSWORD);
        // Set before the screen opens, so its first wallet fetch already returns 750.
        server.state.users.get(USER_MOBILE).wallet = 750;
        ProfileActivity h = open(ProfileActivity.class);
        idleUntil(() -> text(h, R.id.wallet_text).equals("₹ 750"));
        h.findViewById(R.id.member_id_text).performClick();
        assertEquals("Copied ID: 101", ShadowToast.getTextOfLatestToast());
        assertFalse(h.findViewById(R.id.side_menu).isShown());
        h.findViewById(R.id.btn_menu).performClick();
        // Changed only after the first load, so only the refresh item can bring 500 to the label.
        server.state.users.get(USER_MOBILE).wallet = 500;
        h.findViewById(R.id.nav_refresh).performClick();
        idleUntil(() -> text(h, R.id.wallet_text).equals("₹ 500"));
        h.findViewById(R.id.nav_delhi_result).performClick();
        assertEquals(".ui.result.DelhiResultActivity", next(h));
    }

    @Test
    public void lateReplyIsDroppedAndFontScaleStaysOne() {
        // The test expects the screen to ignore the device's 1.3 font scale and keep 1.
        RuntimeEnvironment.setFontScale(1.3f);
        loginAs(USER_MOBILE, USER_PASSWORD);
        ProfileActivity h = open(ProfileActivity.class);
        assertEquals(1f, h.getResources().getConfiguration().fontScale, 0f);
        server.state.users.get(USER_MOBILE).wallet = 750;
        h.finish();
        // Requested after finish(). The test expects this reply to be dropped, so the label keeps
        // 1000, the balance from before the server was changed to 750.
        h.refreshWallet();
        idleUntil(h.pendingCalls::isEmpty);
        assertEquals("₹ 1000", text(h, R.id.wallet_text));
    }

    @Test
    public void sessionEndsOnTokenMismatchAndOnInactive() {
        for (String status : new String[]{"Active", "Inactive"}) {
            // Cleared on each pass, so the wait below sees this pass's dialog and not the one left
            // by the previous pass.
            ShadowAlertDialog.reset();
            loginAs(USER_MOBILE, USER_PASSWORD);
            server.state.users.get(USER_MOBILE).status = status;
            // Only the Active pass gets a token that differs from the one login saved; the
            // Inactive pass relies on the status alone.
            if (status.equals("Active")) server.state.users.get(USER_MOBILE).token = "other-device";
            ProfileActivity h = open(ProfileActivity.class);
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idleUntil(() -> !h.session.isLoggedIn());
            assertEquals(".ui.auth.LoginActivity", next(h));
        }
    }
}

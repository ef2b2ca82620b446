/*
 * Robolectric tests of the add-fund, UTR, QR, screenshot and withdraw screens against the test
 * server's fund-request log. open() logs in, starts the screen and then commits fixed limits:
 * deposits 100 to 50000, withdrawals 500 to 700, withdrawals allowed until 23:59. tap() types an
 * amount and presses a button; recorded() waits for the server to hold a request and reports its
 * method, amount and reference, so a rejected amount shows up as a request that never arrives.
 */
package account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.widget.EditText;
import app.clicks.ActivityHost;
import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.wallet.*;
import java.io.File;
import launch.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTest {
    <T extends ActivityHost> T open(Class<T> c, Intent i) {
        loginAs(USER_MOBILE, USER_PASSWORD);
        T a = Robolectric.buildActivity(c, i).setup().get();
        // commit() writes before returning, so the limits are stored before any button is pressed.
        a.session.preferences.edit().putInt("min_deposit", 100).putInt("max_deposit", 50000).putInt("min_withdrawl", 500)
                .putInt("max_withdrawl", 700).putString("withdrawl_end_time", "23:59").commit();
        return a;
    }

    String tap(ActivityHost a, int button, String amount) {
        ((EditText) a.findViewById(R.id.amount_field)).setText(amount);
        a.findViewById(button).performClick();
        // Returns the latest toast, which can be one left over from an earlier tap if this one
        // shows none.
        return getTextOfLatestToast();
    }

    String recorded(int n) {
        // n counts from zero: it waits for more than n requests, then reads the one at index n.
        idleUntil(() -> server.state.fundRequests.size() > n);
        var r = server.state.fundRequests.get(n);
        return r.method + " " + r.amount + " " + r.ref;
    }

    @Test public void addFundThenUtr() {
        var a = open(AddFundActivity.class, null);
        // 99 is under the 100 minimum and sends nothing, so the 500 request is the first recorded.
        tap(a, R.id.submit_button, "99");
        tap(a, R.id.submit_button, "500");
        assertTrue(recorded(0).startsWith("addFund 500 TXN"));
        tap(a, R.id.utr_button, "700");
        // The intent the UTR button started is reused to build the UTR screen, so it gets whatever
        // the add-fund screen passed.
        var u = open(AddFundUtrActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("Enter UTR number", tap(u, R.id.submit_button, "700"));
        u.utrField.setText("UTR1");
        assertEquals("Enter amount", tap(u, R.id.submit_button, ""));
        tap(u, R.id.submit_button, "700");
        assertEquals("submitUtr 700 UTR1", recorded(1));
    }

    @Test public void qrSuccessAndOtherStatus() {
        var a = open(AddFundQrActivity.class, new Intent().putExtra("amount", 500));
        idleUntil(() -> a.contentLayout.isShown());
        var u = server.state.users.get(USER_MOBILE);
        // A token that no longer matches makes the server's reply end in the Session expired
        // toast; restoring the saved token lets the next press go through.
        u.token = "old";
        a.submitButton.performClick();
        idleUntil(() -> "Session expired".equals(getTextOfLatestToast()));
        u.token = a.session.getAuthToken();
        a.submitButton.performClick();
        idleUntil(a::isFinishing);
        assertTrue(recorded(0).startsWith("qrPayment 500"));
    }

    @Test public void screenshotToWalletTab() throws Exception {
        var a = open(AddFundScreenshotActivity.class, new Intent().putExtra("amount", 300));
        a.pickButton.performClick();
        var pick = new Intent().setData(android.net.Uri.fromFile(File.createTempFile("shot", ".png")));
        // -1 is Activity.RESULT_OK, handing the temp file's uri back as the picked image.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), -1, pick);
        a.submitButton.performClick();
        assertTrue(recorded(0).startsWith("uploadScreenshot 300"));
        idleUntil(() -> !a.submitting);
        // Once submitting clears, the screen has started one that is asked to open the wallet tab.
        assertEquals("wallet", shadowOf(a).getNextStartedActivity().getStringExtra("open_tab"));
    }

    @Test public void withdrawWithinLimits() {
        var a = open(WithdrawActivity.class, null);
        // 800 is over the 700 maximum and is refused; 600 falls inside 500 to 700 and is sent with
        // no reference.
        tap(a, R.id.submit_button, "800");
        tap(a, R.id.submit_button, "600");
        assertEquals("withdraw 600 null", recorded(0));
    }
}

/*
 * Robolectric tests of the profile, bank details, UPI details and change-password screens against
 * the in-process test server. Each test logs in through open(), points b and f at the screen's
 * submit button and fields, then calls send() with the texts and the toast it expects. Rejected
 * inputs are checked by toast; the accepted one is checked by waiting for the server's user record
 * to change, and reopening the screen shows the saved details locked.
 */
package account;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.widget.*;
import com.clubmaster009.app.ui.profile.*;
import launch.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends AppTest {
    /**
     * Set by each test before send(); f is filled in order, so its order must match the order of
     * the texts passed.
     */
    Button b;
    EditText[] f;

    /**
     * The server-side record of the test user, read to check what was saved and written to reset
     * it before a screen opens.
     */
    server.BackendServer.User u() { return server.state.users.get(USER_MOBILE); }

    <T extends android.app.Activity> T open(Class<T> c) {
        loginAs(USER_MOBILE, USER_PASSWORD);
        return Robolectric.buildActivity(c).setup().get();
    }

    void send(String toast, String... t) {
        // Only the first t.length fields are set and the rest keep their earlier text: passing
        // three values to the bank form leaves the bank name at "SBI".
        for (int i = 0; i < t.length; i++) f[i].setText(t[i]);
        b.performClick();
        // A null toast skips the check, used for the accepted send whose result is checked on the
        // server instead.
        if (toast != null) assertEquals(toast, getTextOfLatestToast());
    }

    @Test public void profileAndLogout() {
        var a = open(ProfileActivity.class);
        idleUntil(() -> a.profileData != null);
        assertEquals("Ravi Kumar 9876543210 ₹ 1000", a.nameText.getText() + " " + a.mobileText.getText() + " " + a.walletText.getText());
        a.findViewById(com.clubmaster009.app.R.id.arrow_logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(-1).performClick();
        idleUntil(a::isFinishing);
        assertFalse(a.session.isLoggedIn());
    }

    @Test public void bankSaveLock() {
        // Clearing the saved account number lets the form open editable.
        u().accountNo = null;
        var a = open(BankDetailsActivity.class);
        b = a.submitButton;
        f = new EditText[]{a.holderNameField, a.accountField, a.ifscField, a.bankNameField};
        send("Fill all required fields", "", "", "", "");
        // Eight digits fall below the 9-18 digit rule.
        send("Invalid account number (9-18 digits only)", "Ravi K", "12345678", "SBIN0001234", "SBI");
        send("Invalid IFSC code (eg: SBIN0001234)", "Ravi K", "987654321", "SBIN1001234");
        send("Invalid name — only letters allowed", "Ravi 2", "987654321", "hdfc0001234");
        // The lowercase IFSC is accepted, since this send raises no error and the account is
        // saved.
        send(null, "Ravi K", "987654321", "hdfc0001234");
        idleUntil(() -> "987654321".equals(u().accountNo));
        var c = open(BankDetailsActivity.class);
        // Once an account is saved, a reopened screen disables the account field.
        idleUntil(() -> !c.accountField.isEnabled());
    }

    @Test public void upiSaveLock() {
        u().paytmNo = null;
        var a = open(UpiDetailsActivity.class);
        b = a.button;
        f = new EditText[]{a.paytmField, a.googlePayField, a.phonePeField};
        send("Enter at least one UPI / mobile number", "", "", "");
        // 51 characters, one over the 50-character limit.
        send("Paytm: Too long (max 50 chars)", "a".repeat(51));
        send("Google Pay: Invalid characters", "", "r x@ok");
        send("PhonePe: Enter 10-digit mobile or valid UPI ID (eg: number@paytm)", "", "r.k@okaxis", "12345");
        // Paytm may stay empty when another number is given; the PhonePe value here is a 10-digit
        // mobile.
        send(null, "", "r.k@okaxis", "9123456789");
        idleUntil(() -> "9123456789".equals(u().phonePayNo));
        var c = open(UpiDetailsActivity.class);
        idleUntil(() -> !c.googlePayField.isEnabled());
    }

    @Test public void passwordChange() {
        var a = open(ChangePasswordActivity.class);
        b = a.button;
        f = new EditText[]{a.oldPasswordField, a.newPasswordField, a.confirmField};
        send("Fill all fields", "x", "", "");
        send("Passwords do not match", "x", "newpass1", "newpass2");
        send("Password must be at least 6 characters", "x", "abc", "abc");
        send(null, USER_PASSWORD, "newpass1", "newpass1");
        idleUntil(() -> "newpass1".equals(u().password));
        // Logging in again with the new password proves the server changed it.
        loginAs(USER_MOBILE, "newpass1");
        assertEquals("Ravi Kumar", a.session.getMemberName());
    }
}

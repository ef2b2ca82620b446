/*
 * Robolectric tests of the Mumbai betting screens. Each test opens one screen straight from an
 * intent carrying the Kalyan market extras, fills its public fields as a user would and submits.
 * It then checks the bids and the wallet held by the in-process BackendServer, after waiting for
 * the asynchronous submit. The starting balance is 1000, so a 30 bet leaves 970.
 */
package mumbai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.betting.mumbai.*;

import java.time.Duration;

import launch.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Mumbai games grid and the game screens placing bets on the open Kalyan market (id 11). */
public class MumbaiBettingTest extends AppTest {
    /**
     * Signs in again on every call and builds a fresh activity. The extras set the minimum bid to
     * 10 and the panna maximum to 100, the bounds the panna refusal toast quotes.
     */
    private <T extends Activity> T open(Class<T> c, String motorType, int betTypeStatus) {
        loginAs(USER_MOBILE, USER_PASSWORD);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("market_id", 11)
                .putExtra("market_name", "Kalyan").putExtra("bettype_status", betTypeStatus)
                .putExtra("mumin_bid_all", 10).putExtra("mumax_bid_panna", 100);
        if (motorType != null) i.putExtra("motor_type", motorType);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Read from the server, so it is the balance after the server applied the bet.
     */
    private int wallet() { return server.state.users.get(USER_MOBILE).wallet; }

    // Waits until the server holds n bids, then returns their "number=amount" list.
    private String bids(int n) {
        idleUntil(() -> server.state.bids.size() == n);
        StringBuilder s = new StringBuilder();
        // Each entry reads game name, number, '=' and amount, in the server's list order.
        for (BackendServer.Bid b : server.state.bids) s.append(b.gameName).append(' ').append(b.number).append('=').append(b.amount).append(';');
        return s.toString();
    }

    private void toast(String text) { assertEquals(text, ShadowToast.getTextOfLatestToast()); }

    @Test public void gamesGridOpensTheGameWithTheMarketExtras() {
        MumbaiGamesActivity a = open(MumbaiGamesActivity.class, null, 0);
        ViewGroup grid = a.findViewById(R.id.game_grid);
        View card = ((ViewGroup) grid.getChildAt(1)).getChildAt(1); // rows of two: position 3
        assertEquals("Double Panna", ((TextView) card.findViewById(R.id.tvGameName)).getText().toString());
        idleUntil(card::isAttachedToWindow); // a card can be tapped once the first frame has shown it
        card.performClick();
        // Lets 200 ms of main-looper time pass, so a start posted after the click is also seen.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MumbaiPannaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("double", next.getStringExtra("motor_type"));
        assertEquals(11, next.getIntExtra("market_id", 0));
        // The default is 1, so the assertion fails if the extra was not passed on.
        assertEquals(0, next.getIntExtra("bettype_status", 1));
        assertEquals(100, next.getIntExtra("mumax_bid_panna", 0));
    }

    @Test public void singleDigitBet() {
        MumbaiSingleDigitActivity a = open(MumbaiSingleDigitActivity.class, null, 1);
        // Fields are indexed by digit: digits 3 and 7 bet 10 and 20, a total of 30.
        a.amountFields[3].setText("10");
        a.amountFields[7].setText("20");
        assertEquals("Total: ₹30", a.totalText.getText().toString());
        a.button.performClick();
        assertEquals("Single Digit 3=10;Single Digit 7=20;", bids(2));
        // On the server, 1000 - 30 = 970.
        assertEquals(970, wallet());
        idleUntil(() -> a.button.isEnabled()); // the reply clears the form and shows the new wallet
        assertEquals("", a.amountFields[3].getText().toString());
        assertEquals("₹ 970", a.walletText.getText().toString());
    }

    @Test public void jodiDigitBet() {
        MumbaiJodiDigitActivity a = open(MumbaiJodiDigitActivity.class, null, 1);
        // Index 45 is the jodi 45.
        a.amountFields[45].setText("50");
        assertEquals("Total: ₹50", a.totalView.getText().toString());
        a.submitButton.performClick();
        assertEquals("Jodi Digit 45=50;", bids(1));
        assertEquals(950, wallet());
    }

    @Test public void pannaBet() {
        MumbaiPannaActivity a = open(MumbaiPannaActivity.class, "double", 1);
        idleUntil(() -> !a.entries.isEmpty());
        // 90 double pannas laid out as 10 anks, each with a header and a grid, which gives 20
        // children.
        assertEquals(90, a.entries.size());
        assertEquals(20, a.pannaContainer.getChildCount()); // a header and a grid for each ank
        a.entries.get("122").setText("25");
        assertEquals("Total: ₹25", a.totalText.getText().toString());
        a.button.performClick();
        assertEquals("Double Panna 122=25;", bids(1));
        assertEquals(975, wallet());
    }

    @Test public void motorBet() {
        MumbaiSpDpTpActivity a = open(MumbaiSpDpTpActivity.class, "single", 1);
        // Four distinct digits give four 3-digit pannas, one for each digit left out. At 10 each
        // the cost is 40, leaving 960.
        a.digitInput.setText("1240");
        a.amountField.setText("10");
        a.submitButton.performClick();
        assertEquals("SP Motor 120=10;SP Motor 124=10;SP Motor 140=10;SP Motor 240=10;", bids(4));
        assertEquals(960, wallet());
    }

    @Test public void halfSangamBet() {
        MumbaiHalfSangamActivity a = open(MumbaiHalfSangamActivity.class, null, 1);
        idleUntil(() -> !a.validPannas.isEmpty());
        a.openPannaField.setText("123");
        // Position 5 is sent as the digit 5, placed after the open panna: 123-5.
        a.openSpinner.setSelection(5);
        a.amountField.setText("40");
        assertEquals("₹ 40", a.amountPreview.getText().toString());
        a.submitButton.performClick();
        assertEquals("Half Sangam 123-5=40;", bids(1));
        assertEquals(960, wallet());
    }

    @Test public void fullSangamBet() {
        MumbaiFullSangamActivity a = open(MumbaiFullSangamActivity.class, null, 1);
        idleUntil(() -> !a.openPannas.isEmpty());
        a.openPannaField.setText("123");
        // The open panna comes first and the close panna second: 123-112 at 30 leaves 970.
        a.closePannaField.setText("112");
        a.amountField.setText("30");
        a.submitButton.performClick();
        assertEquals("Full Sangam 123-112=30;", bids(1));
        assertEquals(970, wallet());
    }

    @Test public void limitsAndPannaChecksStopTheBet() {
        MumbaiSingleDigitActivity s = open(MumbaiSingleDigitActivity.class, null, 1);
        // Checks run in order, and each toast names the first rule broken: first nothing entered,
        // then a value below the minimum of 10.
        s.button.performClick();
        toast("Enter at least one amount");
        s.amountFields[1].setText("5");
        s.button.performClick();
        toast("Bet amount must be between ₹10 and ₹200");
        s.amountFields[1].setText("99999999999999999999"); // too long for a long
        s.button.performClick();
        toast("Invalid amount");
        // A new activity is opened, with a new sign-in, for each screen.
        MumbaiJodiDigitActivity j = open(MumbaiJodiDigitActivity.class, null, 1);
        j.amountFields[45].setText("99999999999999999999");
        j.submitButton.performClick();
        toast("Invalid amount");
        MumbaiPannaActivity p = open(MumbaiPannaActivity.class, "triple", 1);
        idleUntil(() -> !p.entries.isEmpty());
        // 150 is above the panna maximum of 100 set by the extras.
        p.entries.get("111").setText("150");
        p.button.performClick();
        toast("Bet amount must be between ₹10 and ₹100");
        p.entries.get("111").setText("99999999999999999999");
        p.button.performClick();
        toast("Invalid amount");
        MumbaiFullSangamActivity f = open(MumbaiFullSangamActivity.class, null, 1);
        idleUntil(() -> !f.openPannas.isEmpty());
        f.submitButton.performClick();
        toast("Enter Open Panna (3 digits)");
        f.openPannaField.setText("321");
        // The field marks a wrong panna as soon as it is typed, before any submit.
        assertEquals("Wrong panna", f.openPannaStatus.getText().toString());
        f.submitButton.performClick();
        toast("Wrong Open Panna! Enter a valid 3-digit panna.");
        f.openPannaField.setText("123");
        f.closePannaField.setText("998");
        f.submitButton.performClick();
        toast("Wrong Close Panna! Enter a valid 3-digit panna.");
        // 000 passes the close panna check, so the missing amount is the next refusal.
        f.closePannaField.setText("000");
        f.submitButton.performClick();
        toast("Enter amount");
        f.amountField.setText("0");
        f.submitButton.performClick();
        toast("Amount must be greater than 0");
        server.state.users.get(USER_MOBILE).token = "other"; // a refused bet shows the server's message
        f.amountField.setText("20");
        f.submitButton.performClick();
        idleUntil(() -> f.submitButton.isEnabled());
        toast("Session expired");
        // The refused bet must leave the server with no bids.
        assertEquals(0, server.state.bids.size());
    }

    @Test public void motorRefusesRepeatedDigitsAndCloseOnlyMarkets() {
        MumbaiSpDpTpActivity a = open(MumbaiSpDpTpActivity.class, "double", 0);
        a.digitInput.setText("12");
        // Typed after 12, the repeated 1 is expected to be rejected with a toast.
        a.digitInput.append("1");
        assertEquals("12", a.digitInput.getText().toString());
        toast("Duplicate digit allowed nahi hai!");
        // Status 0 leaves the open checkbox unchecked and disabled.
        assertFalse(a.openCheckbox.isChecked() || a.openCheckbox.isEnabled());
        a.amountField.setText("10");
        a.submitButton.performClick();
        // DP bets from 1 and 2: each panna doubles one of the two digits.
        assertEquals("DP Motor 112=10;DP Motor 122=10;", bids(2));
    }

    @Test public void halfSangamSwitchesToTheClosePanel() {
        MumbaiHalfSangamActivity a = open(MumbaiHalfSangamActivity.class, null, 1);
        idleUntil(() -> !a.validPannas.isEmpty());
        a.openPannaField.setText("12");
        // Checking the box swaps to the close panel and clears the half-typed open panna.
        a.checkbox.setChecked(true);
        assertEquals(View.GONE, a.openPanel.getVisibility());
        assertEquals(View.VISIBLE, a.closePanel.getVisibility());
        assertEquals("", a.openPannaField.getText().toString());
        a.closePannaField.setText("321");
        a.amountField.setText("20");
        a.submitButton.performClick();
        toast("Wrong Panna! Enter a valid 3-digit panna.");
        a.closePannaField.setText("113");
        a.closeSpinner.setSelection(2);
        a.submitButton.performClick();
        // Close bets put the digit first: 2-113.
        assertEquals("Half Sangam 2-113=20;", bids(1));
    }
}

/*
 * Robolectric tests of the Delhi betting screens, jodi, haruf, crossing and copy-paste, plus the
 * game picker. Each test logs in, opens a screen with a market id, closing time and bid limits in
 * its intent, types amounts and submits. bids() then waits for the server to record exactly that
 * many bids and lists them in order, and wallet() reads the server balance, which starts at 1000
 * and drops by the total staked.
 */
package delhi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.betting.delhi.*;

import launch.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Delhi games on market 1 (open); market 3 is closed on the server. */
public class DelhiBettingTest extends AppTest {
    @Before public void login() { loginAs(USER_MOBILE, USER_PASSWORD); }

    /**
     * The minimum bid is always 10 and one max value serves as both the single and the jodi limit.
     */
    private <T extends Activity> T open(Class<T> c, int market, String time, int max) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("market_id", market).putExtra("market_time", time)
                .putExtra("min_bid", 10).putExtra("max_bid_single", max).putExtra("max_bid_jodi", max);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Defaults: market 1, closing at 23:59 so it stays open, limit 100.
     */
    private <T extends Activity> T open(Class<T> c) { return open(c, 1, "23:59", 100); }
    private int wallet() { return server.state.users.get(USER_MOBILE).wallet; }
    private void toast(String text) { assertEquals(text, ShadowToast.getTextOfLatestToast()); }

    // Waits for n bids: "game number=amount;" each.
    private String bids(int n) {
        // Waits for exactly n bids and lists them in the order the server recorded them.
        idleUntil(() -> server.state.bids.size() == n);
        StringBuilder s = new StringBuilder();
        for (BackendServer.Bid b : server.state.bids) s.append(b.gameName + " " + b.number + "=" + b.amount + ";");
        return s.toString();
    }

    @Test public void gamesPassTheMarketOn() {
        DelhiGameSelectActivity s = open(DelhiGameSelectActivity.class);
        s.findViewById(R.id.btn_crossing).performClick();
        assertEquals(DelhiCrossingActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        DelhiJodiBettingActivity j = open(DelhiJodiBettingActivity.class);
        j.findViewById(R.id.btn_haruf).performClick();
        // Switching to haruf passes market 1 on and closes the jodi screen.
        assertEquals(1, shadowOf(j).getNextStartedActivity().getIntExtra("market_id", 0));
        assertTrue(j.isFinishing());
    }

    @Test public void jodiBet() {
        DelhiJodiBettingActivity a = open(DelhiJodiBettingActivity.class);
        // The input index is the jodi number, sent zero-padded, so index 7 becomes 07; 10 + 50
        // gives ₹60.
        a.amountInputs[7].setText("10");
        a.amountInputs[45].setText("50");
        assertEquals("₹60", a.totalText.getText().toString());
        a.submitButton.performClick();
        assertEquals("Jodi 07=10;Jodi 45=50;", bids(2));
        // 1000 - 60 = 940 on the server; after success the screen shows the same balance and
        // clears its inputs.
        assertEquals(940, wallet());
        idleUntil(a.submitButton::isEnabled);
        toast("Bet placed successfully");
        assertEquals("", a.amountInputs[45].getText().toString());
        assertEquals("₹ 940", a.walletText.getText().toString());
    }

    @Test public void harufBet() {
        DelhiHarufBettingActivity a = open(DelhiHarufBettingActivity.class);
        a.andarInputs[3].setText("50");
        a.baharInputs[7].setText("20");
        a.submitButton.performClick();
        // 50 + 20 = 70, leaving 930.
        assertEquals("Andar Haruf 3=50;Bahar Haruf 7=20;", bids(2));
        assertEquals(930, wallet());
    }

    @Test public void crossingOfRepeatedDigits() {
        DelhiCrossingActivity a = open(DelhiCrossingActivity.class);
        // Repeated digits count once: 112 gives digits 1 and 2, so all four pairs 11, 12, 21, 22
        // at ₹10 make ₹40.
        a.numberInput.setText("112");
        a.amountInput.setText("10");
        a.findViewById(R.id.add_button).performClick();
        assertEquals("[11, 12, 21, 22] ₹40", a.jodis + " " + a.totalText.getText());
        ((ViewGroup) a.jodiList.getChildAt(1)).getChildAt(1).performClick(); // removes 12
        assertEquals("[11, 21, 22] ₹30", a.jodis + " " + a.totalText.getText());
        a.submitButton.performClick();
        assertEquals("Crossing 11=10;Crossing 21=10;Crossing 22=10;", bids(3));
        // Three jodis at ₹10 leave 970.
        assertEquals(970, wallet());
    }

    @Test public void copyPasteTakesTheGoodLines() {
        DelhiCopyPasteActivity a = open(DelhiCopyPasteActivity.class);
        // Only "12 50" and "34=20" are bets: "hello", the one-digit 5, the three-digit 123 and 56
        // with no amount are skipped, giving 2 bets and ₹70.
        a.pasteInput.setText("12 50\n34=20\nhello\n5 10\n123 10\n56");
        assertEquals("2 bets   ₹70", a.totalText.getText().toString());
        a.findViewById(R.id.rb_palti).performClick();
        // Palti adds each number reversed, 21 and 43, giving 4 bets and ₹140, and each reverse is
        // sent right after its original.
        assertEquals("4 bets   ₹140", a.totalText.getText().toString());
        a.submitButton.performClick();
        assertEquals("Copy Paste 12=50;Copy Paste 21=50;Copy Paste 34=20;Copy Paste 43=20;", bids(4));
        // 1000 - 140 = 860.
        assertEquals(860, wallet());
    }

    @Test public void checksBeforeSending() {
        DelhiJodiBettingActivity j = open(DelhiJodiBettingActivity.class);
        j.submitButton.performClick();
        toast("Enter at least one amount");
        j.amountInputs[1].setText("5");
        // 5 is below the minimum of 10.
        j.submitButton.performClick();
        toast("Bet amount must be between ₹10 and ₹100");
        j.amountInputs[1].setText("99999999999999999999"); // too long for a long
        j.submitButton.performClick();
        toast("Invalid amount");
        DelhiHarufBettingActivity h = open(DelhiHarufBettingActivity.class, 1, "23:59", 0); // the session's limit: 200
        h.baharInputs[2].setText("300");
        h.submitButton.performClick();
        toast("Bet amount must be between ₹10 and ₹200");
        // Both the andar and the bahar input are checked for an amount too long to parse.
        for (android.widget.EditText side : new android.widget.EditText[]{h.baharInputs[2], h.andarInputs[2]}) {
            side.setText("99999999999999999999");
            h.submitButton.performClick();
            toast("Invalid amount");
        }
        // A closing time of 00:00 has passed, so the screen refuses locally and no bid reaches the
        // server.
        DelhiCopyPasteActivity p = open(DelhiCopyPasteActivity.class, 1, "00:00", 100);
        p.pasteInput.setText("12 50");
        p.submitButton.performClick();
        toast("Market is closed. Bets not accepted.");
        assertTrue(server.state.bids.isEmpty());
    }

    @Test public void refusedBetShowsTheServersMessage() {
        // Market 3 is refused by the server as closed; on market 1 the 1500 bet passes the 5000
        // limit but exceeds the 1000 balance.
        for (int market : new int[]{3, 1}) {
            DelhiJodiBettingActivity a = open(DelhiJodiBettingActivity.class, market, "23:59", 5000);
            a.amountInputs[10].setText("1500");
            a.submitButton.performClick();
            idleUntil(a.submitButton::isEnabled);
            toast(market == 3 ? "Market is closed" : "Insufficient wallet balance");
        }
        // Neither refusal moved any money.
        assertEquals(1000, wallet());
    }
}

/*
 * Builds and submits crossing bets on a Delhi market, or switches to the other Delhi screens. The
 * add action turns the typed number into every ordered pair of its characters, stores those pairs
 * in a.jodis with one shared stake in a.betAmount, and asks the activity to redraw its list and
 * total. The submit action reads that same activity state, so add must run first for submit to
 * have anything to send. Because every jodi shares the stake, submit checks it once and posts a
 * single payload.
 */
package app.betting.listeners;

import app.utils.FormUtils;

import app.clicks.BaseActivity;

import app.login.BetResponseCallback;

import network.ApiClient;

import android.view.View;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.betting.delhi.DelhiCopyPasteActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiCrossingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiHarufBettingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiJodiBettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Click listeners for DelhiCrossingActivity.
 *
 * action 0 = add to list
 * action 1 = submit bets
 * action 2 = nav to DelhiJodiBettingActivity
 * action 3 = nav to DelhiHarufBettingActivity
 * any other action = nav to DelhiCopyPasteActivity
 */
public final class DelhiCrossingClickListener implements View.OnClickListener {

    public final int                action;
    public final DelhiCrossingActivity activity;

    public DelhiCrossingClickListener(DelhiCrossingActivity a, int action) {
        this.action   = action;
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        DelhiCrossingActivity a = activity;
        switch (action) {

            case 0: { // add to list
                String num    = FormUtils.textOf(a.numberInput);
                String amtStr = FormUtils.textOf(a.amountInput);
                // Either field blank stops here, leaving any previously generated list and stake
                // unchanged.
                if (num.isEmpty() || amtStr.isEmpty()) {
                    Toast.makeText(a, "Enter number and amount", Toast.LENGTH_SHORT).show();
                    break;
                }
                long amount;
                // Text that is not a whole number, or does not fit in a long, is rejected with a
                // toast.
                try { amount = Long.parseLong(amtStr); } catch (NumberFormatException e) {
                    Toast.makeText(a, "Invalid amount", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (amount <= 0) {
                    Toast.makeText(a, "Amount must be greater than 0", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Generating replaces the earlier list rather than appending to it, and the new
                // stake applies to every pair.
                a.jodis.clear();
                a.betAmount = amount;
                // Generate crossing jodis (each digit of num paired with each digit of num)
                java.util.Set<String> unique = new java.util.LinkedHashSet<>();
                // Each character is paired with each character, itself included, and the
                // LinkedHashSet drops repeats while keeping first-seen order. For example, "12"
                // gives 11, 12, 21, 22, and "112" produces nine pairs that collapse to those same
                // four.
                for (int i = 0; i < num.length(); i++)
                    for (int j = 0; j < num.length(); j++)
                        unique.add("" + num.charAt(i) + num.charAt(j));
                a.jodis.addAll(unique);
                a.refreshList();
                a.updateTotal();
                break;
            }

            case 1: { // submit bets
                // Taps are ignored while a submission is pending.
                if (a.isSubmitting) return;
                // ── Market closure guard ──────────────────────────────────
                if (BaseActivity.isMarketClosed(a.marketId, a.getIntent().getStringExtra("market_time"))) {
                    Toast.makeText(a, "Market is closed. Bets not accepted.", Toast.LENGTH_LONG).show();
                    break;
                }
                // ─────────────────────────────────────────────────────────
                if (a.jodis.isEmpty()) {
                    Toast.makeText(a, "No bets to submit", Toast.LENGTH_SHORT).show();
                    break;
                }
                // ── Amount limits check ──────────────────────────────────
                if (a.betAmount < a.minBet
                        || (a.maxBet > 0 ? a.betAmount > a.maxBet : a.betAmount > a.session.getJodiMaxBet())) {
                    // Only the shared stake is checked: minBet is the floor, and the ceiling is
                    // the screen's maxBet when positive, otherwise the session's jodi limit.
                    int maxShow = a.maxBet > 0 ? a.maxBet : a.session.getJodiMaxBet();
                    Toast.makeText(a,
                        "Bet amount must be between ₹" + a.minBet + " and ₹" + maxShow,
                        Toast.LENGTH_SHORT).show();
                    break;
                }
                // ─────────────────────────────────────────────────────────
                long total = (long) a.jodis.size() * a.betAmount;
                // The total is the jodi count times the stake, computed in long arithmetic: four
                // jodis at 50 give 200. Every lottery entry carries the same amount.
                JsonArray lotteries = new JsonArray();
                for (String jodi : a.jodis) {
                    JsonObject o = new JsonObject();
                    o.addProperty("LottryNumber_jodi", jodi);
                    o.addProperty("Lottryamount_jodi", a.betAmount);
                    lotteries.add(o);
                }
                // Here the button only gets new text and background; the isSubmitting flag is what
                // stops further taps from sending again.
                a.isSubmitting = true;
                a.submitButton.setText(a.getString(R.string.please_wait));
                a.submitButton.setBackgroundResource(R.drawable.button_bet_success);
                JsonObject payload = new JsonObject();
                FormUtils.putMemberId(a.session, payload, "Memberid");
                payload.addProperty("market_id",            a.marketId);
                payload.addProperty("totalLotteriesAmount", total);
                payload.addProperty("MarketName",           a.marketName);
                payload.addProperty("auth_token",           a.session.getAuthToken());
                payload.add        ("Lottries_jodi",        lotteries);
                a.submit(ApiClient.service().placeDelhiCrossingBet(payload),
                    new BetResponseCallback(2, a));
                break;
            }

            // Navigation actions need no validation or market check.
            case 2: a.openGame(DelhiJodiBettingActivity.class);   break;
            case 3: a.openGame(DelhiHarufBettingActivity.class);  break;
            default: a.openGame(DelhiCopyPasteActivity.class);    break;
        }
    }
}

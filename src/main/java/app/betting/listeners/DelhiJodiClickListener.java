/*
 * Validates and submits jodi bets from the hundred amount fields, or switches to another Delhi
 * screen. Field i stands for the two-digit number i, so the loop builds one JSON entry per filled
 * field and sums the amounts. It then sends a single payload through the activity's submit with a
 * BetResponseCallback. Any unparsable or out-of-range amount aborts the confirm with a toast
 * before the request.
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
 * Click listeners for DelhiJodiBettingActivity.
 *
 * action 0 = confirm button
 * action 1 = nav to DelhiHarufBettingActivity
 * action 2 = nav to DelhiCrossingActivity
 * any other action = nav to DelhiCopyPasteActivity
 */
public final class DelhiJodiClickListener implements View.OnClickListener {

    public final int                   action;
    public final DelhiJodiBettingActivity activity;

    public DelhiJodiClickListener(DelhiJodiBettingActivity a, int action) {
        this.action   = action;
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        DelhiJodiBettingActivity a = activity;
        switch (action) {

            case 0: { // confirm button
                // Taps are ignored while a submission is pending.
                if (a.isSubmitting) return;
                // ── Market closure guard ──────────────────────────────────
                if (BaseActivity.isMarketClosed(a.marketId, a.getIntent().getStringExtra("market_time"))) {
                    Toast.makeText(a, "Market is closed. Bets not accepted.", Toast.LENGTH_LONG).show();
                    break;
                }
                // ─────────────────────────────────────────────────────────
                JsonArray lotteries = new JsonArray();
                long total = 0L;
                // amountInputs must hold at least 100 fields, indexed 0 to 99.
                for (int i = 0; i < 100; i++) {
                    String s = FormUtils.textOf(a.amountInputs[i]);
                    // Blank or literal "0" fields are skipped rather than treated as errors.
                    if (s.isEmpty() || s.equals("0")) continue;
                    long amount;
                    // The return leaves onClick entirely, so one bad field cancels every bet on
                    // the screen.
                    try { amount = Long.parseLong(s); } catch (NumberFormatException e) {
                        Toast.makeText(a, "Invalid amount", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // ── Amount limits check ──────────────────────────────
                    if (amount < a.minBet
                            || (a.maxBet > 0 ? amount > a.maxBet : amount > a.session.getJodiMaxBet())) {
                        // The ceiling is the screen's maxBet when positive, otherwise the
                        // session's jodi limit. For example, with minBet 10 and maxBet 500, an
                        // amount of 501 is rejected and the toast shows 10 and 500.
                        int maxShow = a.maxBet > 0 ? a.maxBet : a.session.getJodiMaxBet();
                        Toast.makeText(a,
                            "Bet amount must be between ₹" + a.minBet + " and ₹" + maxShow,
                            Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ─────────────────────────────────────────────────────
                    total += amount;
                    JsonObject o = new JsonObject();
                    // "%02d" pads the index, so field 5 is sent as "05" and field 42 as "42".
                    o.addProperty("LottryNumber_jodi", String.format("%02d", i));
                    o.addProperty("Lottryamount_jodi", amount);
                    lotteries.add(o);
                }
                // If every field is blank or zero there is nothing to send, so no request is made.
                if (lotteries.size() == 0) {
                    Toast.makeText(a, "Enter at least one amount", Toast.LENGTH_SHORT).show();
                    break;
                }
                // These are set before the request so taps during the call stop at the
                // isSubmitting guard.
                a.isSubmitting = true;
                a.submitButton.setEnabled(false);
                a.submitButton.setText(a.getString(R.string.please_wait));
                JsonObject payload = new JsonObject();
                FormUtils.putMemberId(a.session, payload, "Memberid");
                payload.addProperty("market_id",            a.marketId);
                payload.addProperty("totalLotteriesAmount", total);
                payload.addProperty("MarketName",           a.marketName);
                payload.addProperty("auth_token",           a.session.getAuthToken());
                payload.add        ("Lottries_jodi",        lotteries);
                a.submit(ApiClient.service().placeDelhiJodiBet(payload),
                    new BetResponseCallback(4, a));
                break;
            }

            // Navigation actions need no validation or market check.
            case 1: a.openGame(DelhiHarufBettingActivity.class); break;
            case 2: a.openGame(DelhiCrossingActivity.class);     break;
            default: a.openGame(DelhiCopyPasteActivity.class);   break;
        }
    }
}

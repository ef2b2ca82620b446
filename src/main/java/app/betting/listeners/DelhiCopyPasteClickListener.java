/*
 * Submits the bets the copy-paste screen has already parsed, or switches to one of the other three
 * Delhi betting screens. On confirm it reads a.parsedBets, where each entry holds the jodi text at
 * index 0 and the amount text at index 1. It checks every amount against the limits, then builds
 * one JSON payload and hands the service call to the activity's submit method with a
 * BetResponseCallback. The isSubmitting flag, submit button and session all live on the activity
 * and are shared with it.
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
 * Click listeners for DelhiCopyPasteActivity.
 *
 * action 0 = confirm button
 * action 1 = nav to DelhiJodiBettingActivity
 * action 2 = nav to DelhiHarufBettingActivity
 * any other action = nav to DelhiCrossingActivity
 */
public final class DelhiCopyPasteClickListener implements View.OnClickListener {

    public final int                 action;
    public final DelhiCopyPasteActivity activity;

    public DelhiCopyPasteClickListener(DelhiCopyPasteActivity a, int action) {
        this.action   = action;
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        DelhiCopyPasteActivity a = activity;
        switch (action) {

            case 0: // confirm button
                // While a previous submission is pending, the tap is ignored so repeated taps
                // cannot send the same bets twice; a closed market or an empty parse result stops
                // the confirm with a toast.
                if (a.isSubmitting) return;
                // ── Market closure guard ──────────────────────────────────
                if (BaseActivity.isMarketClosed(a.marketId, a.getIntent().getStringExtra("market_time"))) {
                    Toast.makeText(a, "Market is closed. Bets not accepted.", Toast.LENGTH_LONG).show();
                    break;
                }
                // ─────────────────────────────────────────────────────────
                if (a.parsedBets.isEmpty()) {
                    Toast.makeText(a, "Enter digit and amount first", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Entries are copied into lotteries in parsedBets order, and total is the sum of
                // their amounts, sent as totalLotteriesAmount.
                JsonArray lotteries = new JsonArray();
                long total = 0L;
                for (String[] parsed : a.parsedBets) {
                    String digit  = parsed[0];
                    long  amount  = Long.parseLong(parsed[1]);

                    // ── Amount limits check ──────────────────────────────
                    if (amount < a.minBet
                            || (a.maxBet > 0 ? amount > a.maxBet : amount > a.session.getJodiMaxBet())) {
                        // The ceiling is the screen's maxBet when positive, otherwise the
                        // session's jodi limit: with minBet 10, maxBet 0 and a session limit of
                        // 5000, an amount of 6000 is rejected and the toast names 5000. The return
                        // drops the whole batch, so nothing is sent if any single entry is out of
                        // range.
                        int maxShow = a.maxBet > 0 ? a.maxBet : a.session.getJodiMaxBet();
                        Toast.makeText(a,
                            "Bet amount must be between ₹" + a.minBet + " and ₹" + maxShow,
                            Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ─────────────────────────────────────────────────────
                    total += amount;
                    JsonObject o = new JsonObject();
                    o.addProperty("LottryNumber_jodi", digit);
                    o.addProperty("Lottryamount_jodi", amount);
                    lotteries.add(o);
                }
                // The flag and the disabled button are set before the request is made, so taps
                // during the call stop at the isSubmitting guard.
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
                a.submit(ApiClient.service().placeDelhiCopyPasteBet(payload),
                    new BetResponseCallback(1, a));
                break;

            // Navigation actions go straight to the activity's openGame with no validation or
            // market check.
            case 1: a.openGame(DelhiJodiBettingActivity.class);   break;
            case 2: a.openGame(DelhiHarufBettingActivity.class);  break;
            default: a.openGame(DelhiCrossingActivity.class);     break;
        }
    }
}

/*
 * Validates and submits haruf bets, or switches to another Delhi screen. On confirm it walks
 * digits 0 to 9, reads the andar and bahar amount field for each digit, and turns every non-blank,
 * non-zero amount into a JSON entry in the matching array. Both arrays and their combined total go
 * into one payload, which the activity's submit method sends with a BetResponseCallback. A parse
 * failure or an out-of-range amount on either side stops the whole confirm before anything is
 * sent.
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
 * Click listeners for DelhiHarufBettingActivity.
 *
 * action 0 = confirm button
 * action 1 = nav to DelhiJodiBettingActivity
 * action 2 = nav to DelhiCrossingActivity
 * any other action = nav to DelhiCopyPasteActivity
 */
public final class DelhiHarufClickListener implements View.OnClickListener {

    public final int                   action;
    public final DelhiHarufBettingActivity activity;

    public DelhiHarufClickListener(DelhiHarufBettingActivity a, int action) {
        this.action   = action;
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        DelhiHarufBettingActivity a = activity;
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
                JsonArray andarLot = new JsonArray();
                JsonArray baharLot = new JsonArray();
                long total = 0L;
                // andarInputs and baharInputs must each hold at least ten fields. Index i is both
                // the field position and the digit being bet on.
                for (int i = 0; i < 10; i++) {
                    String amtA = FormUtils.textOf(a.andarInputs[i]);

                    // ── Andar amount check ───────────────────────────────
                    if (!amtA.isEmpty() && !amtA.equals("0")) {
                        long amt;
                        try { amt = Long.parseLong(amtA); } catch (NumberFormatException e) {
                            Toast.makeText(a, "Invalid amount", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The fallback ceiling is the session's haruf limit, not the jodi limit,
                        // and it applies when the screen's maxBet is zero or negative.
                        if (amt < a.minBet
                                || (a.maxBet > 0 ? amt > a.maxBet : amt > a.session.getHarufMaxBet())) {
                            int maxShow = a.maxBet > 0 ? a.maxBet : a.session.getHarufMaxBet();
                            Toast.makeText(a,
                                "Bet amount must be between ₹" + a.minBet + " and ₹" + maxShow,
                                Toast.LENGTH_SHORT).show();
                            return;
                        }
                        total += amt;
                        JsonObject o = new JsonObject();
                        // The digit goes out as a string, for example "3" for the fourth andar
                        // field.
                        o.addProperty("LottryNumber_andar", String.valueOf(i));
                        o.addProperty("Lottryamount_andar", amt);
                        andarLot.add(o);
                    }

                    // ── Bahar amount check ───────────────────────────────
                    String amtB = FormUtils.textOf(a.baharInputs[i]);
                    // The bahar side uses the same skip and limit rules as andar and is checked
                    // right after it for each digit.
                    if (!amtB.isEmpty() && !amtB.equals("0")) {
                        long amt;
                        try { amt = Long.parseLong(amtB); } catch (NumberFormatException e) {
                            Toast.makeText(a, "Invalid amount", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (amt < a.minBet
                                || (a.maxBet > 0 ? amt > a.maxBet : amt > a.session.getHarufMaxBet())) {
                            int maxShow = a.maxBet > 0 ? a.maxBet : a.session.getHarufMaxBet();
                            Toast.makeText(a,
                                "Bet amount must be between ₹" + a.minBet + " and ₹" + maxShow,
                                Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The total covers both sides: andar 3 at 20 plus bahar 7 at 30 gives 50,
                        // with one entry in each array.
                        total += amt;
                        JsonObject o = new JsonObject();
                        o.addProperty("LottryNumber_bahar", String.valueOf(i));
                        o.addProperty("Lottryamount_bahar", amt);
                        baharLot.add(o);
                    }
                }
                // The user is asked for an amount only when neither side produced an entry. One
                // side alone is enough, and the empty array is still sent.
                if (andarLot.size() == 0 && baharLot.size() == 0) {
                    Toast.makeText(a, "Enter at least one amount", Toast.LENGTH_SHORT).show();
                    break;
                }
                // These are set before the request so later taps stop at the isSubmitting guard.
                a.isSubmitting = true;
                a.submitButton.setEnabled(false);
                a.submitButton.setText(a.getString(R.string.please_wait));
                JsonObject payload = new JsonObject();
                FormUtils.putMemberId(a.session, payload, "Memberid");
                payload.addProperty("market_id",            a.marketId);
                payload.addProperty("totalLotteriesAmount", total);
                payload.addProperty("MarketName",           a.marketName);
                payload.addProperty("auth_token",           a.session.getAuthToken());
                payload.add        ("Lottries_andar",       andarLot);
                payload.add        ("Lottries_bahar",       baharLot);
                a.submit(ApiClient.service().placeDelhiHarufBet(payload),
                    new BetResponseCallback(3, a));
                break;
            }

            // Navigation actions need no validation or market check.
            case 1: a.openGame(DelhiJodiBettingActivity.class);   break;
            case 2: a.openGame(DelhiCrossingActivity.class);      break;
            default: a.openGame(DelhiCopyPasteActivity.class);    break;
        }
    }
}

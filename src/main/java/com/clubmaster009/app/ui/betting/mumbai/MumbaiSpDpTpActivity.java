/*
 * Places motor bets. The motor_type extra picks the game name, game id and distinct-digit count.
 * placeBets then expands the typed digits into every matching panna with motorPannas, checks one
 * amount against minBet and the panna maximum, and sends every panna at that amount in one
 * placePanna request. The placing flag, set before the call, turns away further taps for as long
 * as it stays set, and BetResponseCallback kind 10 receives the reply with this activity.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.betting.views.DigitInputWatcher;
import app.login.BetResponseCallback;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import network.ApiClient;

/**
 * SP/DP/TP motor: one amount on every single, double or triple panna (by "motor_type") that can be
 * made from the typed distinct digits, placed as panna bets.
 */
public class MumbaiSpDpTpActivity extends MumbaiBetActivity {
    public int maxOverride;
    public String gameName;
    public int gameId;
    /** Distinct digits in each panna of this motor: 3 single, 2 double, 1 triple. */
    public int distinct;
    public EditText digitInput;
    public EditText amountField;
    public CompoundButton openCheckbox;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_sp_dp_tp);
        maxOverride = readMarket("mumax_bid_panna");
        String type = getIntent().getStringExtra("motor_type");
        // A missing or unrecognised motor_type falls back to SP Motor with 3 distinct digits.
        switch (type != null ? type : "single") {
            case "double": gameName = "DP Motor"; gameId = 4; distinct = 2; break;
            case "triple": gameName = "TP Motor"; gameId = 5; distinct = 1; break;
            default: gameName = "SP Motor"; gameId = 3; distinct = 3; break;
        }
        digitInput = findViewById(R.id.digit_input);
        digitInput.addTextChangedListener(new DigitInputWatcher(this));
        amountField = findViewById(R.id.amount);
        openCheckbox = findViewById(R.id.open_checkbox);
        if (closeOnly()) { openCheckbox.setChecked(false); openCheckbox.setEnabled(false); }
        submitButton = findViewById(R.id.place_button);
        submitButton.setOnClickListener(v -> placeBets());
    }

    public void placeBets() {
        // Re-entry guard: a tap while a request is in flight does nothing.
        if (placing) return;
        ArrayList<String> pannas = motorPannas(FormUtils.textOf(digitInput), distinct);
        // An empty list means the typed digits cannot form a panna of this kind. For example, SP
        // with only two distinct digits typed gives nothing, while TP with just 5 typed gives 555.
        if (pannas.isEmpty()) { showMessage("Enter more digits"); return; }
        long a;
        // Empty text, non-digits and values past long range all throw NumberFormatException and
        // end here.
        try { a = Long.parseLong(FormUtils.textOf(amountField)); } catch (NumberFormatException e) { showMessage("Enter amount"); return; }
        // A positive market override wins; zero or a negative value falls back to the session's
        // panna maximum.
        int max = maxOverride > 0 ? maxOverride : session.getPannaMaxBet();
        // Both bounds are inclusive, so exactly minBet or exactly max is accepted.
        if (a < minBet || a > max) { showMessage("Bet amount must be between ₹" + minBet + " and ₹" + max); return; }
        String betType = openCheckbox.isChecked() ? "Open" : "Close";
        // The flag and the disabled button are set before the request is built, so a second tap is
        // rejected at once.
        placing = true; submitButton.setEnabled(false); submitButton.setText(getString(R.string.placing));
        JsonArray arr = new JsonArray();
        for (String panna : pannas) {
            JsonObject b = new JsonObject();
            b.addProperty("number", panna);
            b.addProperty("amount", a);
            arr.add(b);
        }
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("market_id", marketId);
        // The total is the per-panna amount times the panna count, for example 10 on each of 4
        // pannas sends 40.
        body.addProperty("totalLotteriesAmount", a * pannas.size());
        body.addProperty("market_name", marketName);
        body.addProperty("game_name", gameName);
        body.addProperty("mumbai_game_id", gameId);
        body.addProperty("auth_token", session.getAuthToken());
        // bet_type and play_type carry the same Open or Close value.
        body.addProperty("bet_type", betType);
        body.addProperty("play_type", betType);
        body.add("mumbai_betting", arr);
        submit(ApiClient.service().placePanna(body), new BetResponseCallback(10, this));
    }

    /**
     * The pannas with that many distinct digits, all of them typed. A panna's digits rise left to
     * right with 0 counting as 10, e.g. 128, 550, 000.
     */
    public static ArrayList<String> motorPannas(String digits, int distinct) {
        ArrayList<String> pannas = new ArrayList<>();
        // Scans every three-digit string from 000 to 999, so the result comes out in ascending
        // numeric order.
        for (int i = 0; i < 1000; i++) {
            String p = String.format("%03d", i);
            // Ranks each digit so that 1 to 9 become 0 to 8 and 0 becomes 9, which makes 0 the
            // highest; for '0', ('0' - '1' + 10) % 10 is 9.
            int a = (p.charAt(0) - '1' + 10) % 10, b = (p.charAt(1) - '1' + 10) % 10, c = (p.charAt(2) - '1' + 10) % 10;
            // Keeps only strings whose ranks never fall, so 128 and 190 stay but 182 and 019 go.
            // distinct() counts different characters: 550 has 2 and 000 has 1.
            if (a > b || b > c || p.chars().distinct().count() != distinct) continue;
            // Every digit of the panna must appear somewhere in the typed text. Typing a digit
            // twice adds nothing, and non-digit characters never match. For example, 1234 with
            // distinct 3 gives 123, 124, 134 and 234.
            if (digits.indexOf(p.charAt(0)) >= 0 && digits.indexOf(p.charAt(1)) >= 0 && digits.indexOf(p.charAt(2)) >= 0) pannas.add(p);
        }
        return pannas;
    }
}

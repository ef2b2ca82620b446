/*
 * Turns pasted text into a list of jodi bets. parseInput rebuilds parsedBets and the total line
 * from the whole text on every call, so edits and deletions show without tracking individual
 * changes. The paste field and the palti radio group each get a listener built with this activity.
 * The submit button and the bar buttons get DelhiCopyPasteClickListener modes 0-3. setUp disables
 * this game's own bar button, so only the other three games are wired.
 */
package com.clubmaster009.app.ui.betting.delhi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.betting.listeners.BetTotalWatcher;
import app.betting.listeners.DelhiCopyPasteClickListener;
import app.betting.listeners.GameTypeCheckListener;
import app.utils.FormUtils;

import com.clubmaster009.app.R;

import java.util.ArrayList;

/** Delhi Copy-paste: pasted lines of jodi and amount, parsed while typing. */
public class DelhiCopyPasteActivity extends DelhiGameActivity {
    public static int copyPasteValue;
    public final ArrayList<String[]> parsedBets = new ArrayList<>();
    public EditText pasteInput;
    public RadioGroup gameTypeGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_delhi_copy_paste, "max_bid_jodi", R.id.btn_copy_paste);
        pasteInput = findViewById(R.id.paste_input);
        gameTypeGroup = findViewById(R.id.game_type_group);
        pasteInput.addTextChangedListener(new BetTotalWatcher(this, 0));
        gameTypeGroup.setOnCheckedChangeListener(new GameTypeCheckListener(this, 0));
        submitButton.setOnClickListener(new DelhiCopyPasteClickListener(this, 0));
        findViewById(R.id.btn_jodi).setOnClickListener(new DelhiCopyPasteClickListener(this, 1));
        findViewById(R.id.btn_haruf).setOnClickListener(new DelhiCopyPasteClickListener(this, 2));
        findViewById(R.id.btn_crossing).setOnClickListener(new DelhiCopyPasteClickListener(this, 3));
    }

    /**
     * Rebuilds parsedBets from the pasted text. A line holds a two-digit jodi and its amount, e.g.
     * "25 50" or "25=50"; other lines are skipped. "With Palti" bets the reversed jodi too.
     */
    public void parseInput() {
        // The list is cleared first because each call reparses the whole text.
        parsedBets.clear();
        long total = 0;
        boolean palti = gameTypeGroup.getCheckedRadioButtonId() == R.id.rb_palti;
        for (String line : FormUtils.textOf(pasteInput).split("\n")) {
            // Any run of non-digits splits the line, so "25 50", "25=50" and "25 - 50" all give
            // ["25","50"]. A line that starts with a non-digit, such as "J25 50", gives an empty
            // first part, three parts in all, and is skipped.
            String[] parts = line.trim().split("\\D+");
            // Amounts past nine digits are skipped so the submit's Long.parseLong never fails.
            if (parts.length != 2 || parts[0].length() != 2 || parts[1].length() > 9) continue;
            parsedBets.add(new String[]{parts[0], parts[1]});
            total += Long.parseLong(parts[1]);
            // With palti on, "25 50" adds 25 and 52 at 50 each and shows "2 bets ₹100". A double
            // such as "33" reverses to itself and is added once.
            String reversed = "" + parts[0].charAt(1) + parts[0].charAt(0);
            if (palti && !reversed.equals(parts[0])) {
                parsedBets.add(new String[]{reversed, parts[1]});
                total += Long.parseLong(parts[1]);
            }
        }
        totalText.setText(parsedBets.size() + " bets   ₹" + total);
    }
}

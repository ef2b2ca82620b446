/*
 * Builds the Single Digit bet form. It makes one amount field per digit 0 to 9 in a grid, each
 * with a BetTotalWatcher of kind 3, adds an Open checkbox that is forced off and locked in
 * close-only markets, and passes the place button to ClickDispatcher action 6 with this activity.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import app.betting.listeners.BetTotalWatcher;
import app.clicks.ClickDispatcher;

import com.clubmaster009.app.R;

/** Single Digit (ank) bets on 0-9 for the Open or Close session. */
public class MumbaiSingleDigitActivity extends MumbaiBetActivity {
    /**
     * Indexed by the digit it bets on: amountFields[i] is the field added with the label
     * String.valueOf(i).
     */
    public final EditText[] amountFields = new EditText[10];
    public int maxOverride;
    public CompoundButton openCheckbox;
    public Button button;
    public TextView totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_single_digit);
        // Read once at creation and kept for the place action.
        maxOverride = readMarket("mumax_bid_ank");
        openCheckbox = findViewById(R.id.open_checkbox);
        // A close-only market can only take Close bets, so the box is unchecked and disabled
        // before the user can touch it.
        if (closeOnly()) { openCheckbox.setChecked(false); openCheckbox.setEnabled(false); }
        totalText = findViewById(R.id.total_text);
        GridLayout grid = findViewById(R.id.amount_grid);
        for (int i = 0; i < 10; i++) {
            amountFields[i] = addAmountField(grid, String.valueOf(i));
            amountFields[i].addTextChangedListener(new BetTotalWatcher(this, 3));
        }
        button = findViewById(R.id.place_button);
        button.setOnClickListener(new ClickDispatcher(6, this));
    }
}

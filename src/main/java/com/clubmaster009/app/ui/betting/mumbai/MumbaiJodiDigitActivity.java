/*
 * Takes the jodi limit override from readMarket, then builds one hundred cells, each amount field
 * with its own DigitInputWatcher. The place button goes to ClickDispatcher mode 4.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import app.betting.views.DigitInputWatcher;
import app.clicks.ClickDispatcher;

import com.clubmaster009.app.R;

/** Jodi Digit bets on 00-99 with a running total. */
public class MumbaiJodiDigitActivity extends MumbaiBetActivity {
    public final EditText[] amountFields = new EditText[100];
    public int maxOverride;
    public Button submitButton;
    public TextView totalView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_jodi_digit);
        maxOverride = readMarket("mumax_bid_jodi");
        totalView = findViewById(R.id.total_text);
        GridLayout grid = findViewById(R.id.amount_grid);
        for (int i = 0; i < 100; i++) {
            // Index i is the jodi and its label shows it with two digits, so cell 5 reads "05".
            amountFields[i] = addAmountField(grid, String.format("%02d", i));
            // Each watcher is built with its own field, so one watcher type can tell which of the
            // hundred cells changed.
            amountFields[i].addTextChangedListener(new DigitInputWatcher(this, amountFields[i]));
        }
        submitButton = findViewById(R.id.place_button);
        submitButton.setOnClickListener(new ClickDispatcher(4, this));
    }
}

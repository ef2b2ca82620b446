/*
 * Builds one amount field for each jodi from 00 to 99, added with watcher action 2 so typing
 * updates the total. The submit button and the bar buttons get DelhiJodiClickListener modes 0-3.
 */
package com.clubmaster009.app.ui.betting.delhi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridLayout;

import app.betting.listeners.DelhiJodiClickListener;

import com.clubmaster009.app.R;

/** Delhi Jodi: one amount field per jodi 00-99, sent together. */
public class DelhiJodiBettingActivity extends DelhiGameActivity {
    public static int jodiValue;
    public final EditText[] amountInputs = new EditText[100];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_delhi_jodi_betting, "max_bid_jodi", R.id.btn_jodi);
        GridLayout grid = findViewById(R.id.amount_grid);
        for (int i = 0; i < 100; i++) {
            // The index is the jodi number and the hint shows it with two digits, so field 7 reads
            // "07".
            amountInputs[i] = addAmountField(grid, String.format("%02d", i), 2);
        }
        submitButton.setOnClickListener(new DelhiJodiClickListener(this, 0));
        findViewById(R.id.btn_haruf).setOnClickListener(new DelhiJodiClickListener(this, 1));
        findViewById(R.id.btn_crossing).setOnClickListener(new DelhiJodiClickListener(this, 2));
        findViewById(R.id.btn_copy_paste).setOnClickListener(new DelhiJodiClickListener(this, 3));
    }
}

/*
 * Builds twenty amount fields, ten andar and ten bahar, each indexed by its digit. Every field is
 * added through addAmountField with watcher action 1, so typing in it updates the total. This
 * screen reads the single-digit limit extra, while the other Delhi games read the jodi one.
 */
package com.clubmaster009.app.ui.betting.delhi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridLayout;

import app.betting.listeners.DelhiHarufClickListener;

import com.clubmaster009.app.R;

/** Delhi Haruf: andar and bahar amount fields for the digits 0-9. */
public class DelhiHarufBettingActivity extends DelhiGameActivity {
    public static int harufValue;
    public final EditText[] andarInputs = new EditText[10];
    public final EditText[] baharInputs = new EditText[10];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_delhi_haruf_betting, "max_bid_single", R.id.btn_haruf);
        GridLayout andar = findViewById(R.id.andar_grid);
        GridLayout bahar = findViewById(R.id.bahar_grid);
        for (int i = 0; i < 10; i++) {
            // Index i is the digit, and the hints run "A0"–"A9" and "B0"–"B9". These fields are
            // made in code without ids, so the two arrays are the only way to reach them.
            andarInputs[i] = addAmountField(andar, "A" + i, 1);
            baharInputs[i] = addAmountField(bahar, "B" + i, 1);
        }
        submitButton.setOnClickListener(new DelhiHarufClickListener(this, 0));
        findViewById(R.id.btn_jodi).setOnClickListener(new DelhiHarufClickListener(this, 1));
        findViewById(R.id.btn_crossing).setOnClickListener(new DelhiHarufClickListener(this, 2));
        findViewById(R.id.btn_copy_paste).setOnClickListener(new DelhiHarufClickListener(this, 3));
    }
}

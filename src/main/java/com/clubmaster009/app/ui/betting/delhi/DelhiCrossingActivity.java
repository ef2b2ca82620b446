/*
 * Keeps a list of jodis that all share betAmount. The add button, the submit button and the other
 * games' bar buttons use DelhiCrossingClickListener modes 0-4. refreshList and updateTotal read
 * jodis and betAmount afresh on each call, so after either of those changes both methods must run
 * for the rows and the total to match.
 */
package com.clubmaster009.app.ui.betting.delhi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.betting.listeners.DelhiCrossingClickListener;
import app.clicks.MultiActionClickListener;

import com.clubmaster009.app.R;

import java.util.ArrayList;

/** Delhi Crossing: the jodis crossed from the typed digits, all at one amount. */
public class DelhiCrossingActivity extends DelhiGameActivity {
    public static int crossingValue;
    public EditText numberInput;
    public EditText amountInput;
    public final ArrayList<String> jodis = new ArrayList<>();
    public long betAmount;
    public LinearLayout jodiList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_delhi_crossing, "max_bid_jodi", R.id.btn_crossing);
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        jodiList = findViewById(R.id.jodi_list);
        findViewById(R.id.add_button).setOnClickListener(new DelhiCrossingClickListener(this, 0));
        submitButton.setOnClickListener(new DelhiCrossingClickListener(this, 1));
        findViewById(R.id.btn_jodi).setOnClickListener(new DelhiCrossingClickListener(this, 2));
        findViewById(R.id.btn_haruf).setOnClickListener(new DelhiCrossingClickListener(this, 3));
        findViewById(R.id.btn_copy_paste).setOnClickListener(new DelhiCrossingClickListener(this, 4));
    }

    /** One row per jodi with a button that removes it. */
    public void refreshList() {
        // All rows are rebuilt on each call, so each remove button's index, fixed when its row is
        // made, matches the jodi's current position. Removing an item without rebuilding would
        // leave every later button pointing one place too far.
        jodiList.removeAllViews();
        for (int i = 0; i < jodis.size(); i++) {
            LinearLayout row = new LinearLayout(this);
            TextView label = new TextView(this);
            label.setText(jodis.get(i) + "   ₹" + betAmount);
            // Width 0 with weight 1, and height -2 (WRAP_CONTENT), lets the label take whatever
            // space the remove button leaves.
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1f));
            Button remove = new Button(this);
            remove.setText(R.string.delhi_remove);
            remove.setOnClickListener(new MultiActionClickListener(i, 1, this));
            row.addView(remove);
            jodiList.addView(row);
        }
    }

    public void updateTotal() {
        // The int count times the long amount is computed as a long. For example, 6 jodis at 10
        // show "₹60".
        totalText.setText("₹" + jodis.size() * betAmount);
    }
}

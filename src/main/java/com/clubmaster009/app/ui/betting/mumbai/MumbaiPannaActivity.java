/*
 * Serves the single, double and triple panna games. readMarket takes the panna limit override, and
 * the "motor_type" extra picks the panna type. The panna list is requested with
 * PannaResultCallback, and the place button goes to ClickDispatcher mode 5. entries starts empty
 * here, and updateTotal sums whatever fields it holds at the time.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.betting.views.PannaResultCallback;
import app.clicks.ClickDispatcher;
import app.utils.FormUtils;

import com.clubmaster009.app.R;

import java.util.LinkedHashMap;

import network.ApiClient;

/** Single, Double or Triple Panna bets (by the "motor_type" extra) on the server's panna list. */
public class MumbaiPannaActivity extends MumbaiBetActivity {
    /** Panna number to its amount field, in the order the server lists them. */
    public final LinkedHashMap<String, EditText> entries = new LinkedHashMap<>();
    public int maxOverride;
    public String panelType;
    public CompoundButton openCheckbox;
    public LinearLayout pannaContainer;
    public TextView totalText;
    public Button button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_panna);
        maxOverride = readMarket("mumax_bid_panna");
        String type = getIntent().getStringExtra("motor_type");
        // A missing "motor_type" falls back to "single".
        panelType = type != null ? type : "single";
        openCheckbox = findViewById(R.id.open_checkbox);
        // When only Close bets run, the open checkbox is cleared and locked, so bets stay on
        // Close.
        if (closeOnly()) { openCheckbox.setChecked(false); openCheckbox.setEnabled(false); }
        pannaContainer = findViewById(R.id.panna_container);
        totalText = findViewById(R.id.total_text);
        button = findViewById(R.id.place_button);
        button.setOnClickListener(new ClickDispatcher(5, this));
        submit(ApiClient.service().getPannaList(), new PannaResultCallback(this));
    }

    /** Adds up the amount fields; text that is not a number counts as 0. */
    public static void updateTotal(MumbaiPannaActivity act) {
        long total = 0;
        for (EditText field : act.entries.values()) {
            // Blank or non-numeric text, and digit strings too long for a long, throw
            // NumberFormatException and add 0. For example, fields "100", "" and "50" give "Total:
            // ₹150".
            try { total += Long.parseLong(FormUtils.textOf(field)); } catch (NumberFormatException ignored) {}
        }
        act.totalText.setText("Total: ₹" + total);
    }
}

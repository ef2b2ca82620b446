/*
 * Sets up the UTR and amount fields, limits what the UTR field accepts with a TextInputFilter of
 * kind 4, fills in the amount passed from AddFundActivity, and leaves submission to a
 * ClickDispatcher of kind 12.
 */
package com.clubmaster009.app.ui.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import app.clicks.ActivityHost;
import app.clicks.ClickDispatcher;
import app.login.TextInputFilter;

import com.clubmaster009.app.R;

/** Report a manual bank or UPI transfer by its UTR number and amount. */
public class AddFundUtrActivity extends ActivityHost {
    public static int marker;
    public EditText utrField;
    public EditText amountField;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund_utr);
        utrField = findViewById(R.id.utr_field);
        amountField = findViewById(R.id.amount_field);
        submitButton = findViewById(R.id.submit_button);
        utrField.setFilters(new InputFilter[]{new TextInputFilter(4)});
        int amount = getIntent().getIntExtra("amount", 0);
        // A missing extra reads as 0, and any amount of 0 or less leaves the field empty for the
        // user to type.
        if (amount > 0) {
            amountField.setText(String.valueOf(amount));
        }
        submitButton.setOnClickListener(new ClickDispatcher(12, this));
    }
}

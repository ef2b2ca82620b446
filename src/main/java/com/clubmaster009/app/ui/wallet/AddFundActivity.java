/*
 * Reads a deposit amount and checks it against min_deposit and max_deposit in the session
 * preferences before any button acts. The submit button posts an addFund request with member id,
 * auth token, amount and a time-based txn id, and passes a ResponseCallback of kind 6 the same id.
 * The QR, screenshot and UTR buttons each start their screen with the checked amount as an int
 * extra named amount.
 */
package com.clubmaster009.app.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.clicks.ActivityHost;
import app.clicks.ResponseCallback;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.google.gson.JsonObject;

import network.ApiClient;

/**
 * Add money: an amount within the stored deposit limits, sent as a deposit request with its own
 * transaction id, or carried on to the QR, screenshot or UTR screen.
 */
public class AddFundActivity extends ActivityHost implements View.OnClickListener {
    public EditText amountField;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund);
        amountField = findViewById(R.id.amount_field);
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        findViewById(R.id.qr_button).setOnClickListener(this);
        findViewById(R.id.screenshot_button).setOnClickListener(this);
        findViewById(R.id.utr_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String text = FormUtils.textOf(amountField);
        // Both limits default to 0 when they are not stored; with no max every amount fails the
        // check, and the message reads between ₹0 and ₹0.
        int min = session.preferences.getInt("min_deposit", 0);
        int max = session.preferences.getInt("max_deposit", 0);
        // At most nine digits keeps parseInt within int range, since 999,999,999 is below
        // 2,147,483,647. Signs, spaces, letters or ten digits all become 0. Example: "500" gives
        // 500, and "12a" gives 0.
        int amount = text.matches("[0-9]{1,9}") ? Integer.parseInt(text) : 0;
        // The amount <= 0 test still rejects 0 when min is 0. Example: with limits 100 and 10000,
        // 500 passes and 50 is refused.
        if (amount <= 0 || amount < min || amount > max) {
            showMessage("Enter an amount between ₹" + min + " and ₹" + max);
            return;
        }
        int id = view.getId();
        if (id == R.id.submit_button) {
            // This id goes both into the request body and to the callback, so the reply handling
            // can refer to this deposit.
            String txnId = "TXN" + System.currentTimeMillis();
            // Disabled before sending so that a second tap cannot post a second deposit while this
            // one is pending.
            submitButton.setEnabled(false);
            JsonObject body = new JsonObject();
            FormUtils.putMemberId(session, body, "member_id");
            body.addProperty("auth_token", session.getAuthToken());
            body.addProperty("amount", amount);
            body.addProperty("txn_id", txnId);
            submit(ApiClient.service().addFund(body), new ResponseCallback(this, 6, txnId));
            return;
        }
        // Any id other than the QR or screenshot button leads to the UTR screen.
        Class<?> next = id == R.id.qr_button ? AddFundQrActivity.class
                : id == R.id.screenshot_button ? AddFundScreenshotActivity.class : AddFundUtrActivity.class;
        startActivity(new Intent(this, next).putExtra("amount", amount));
    }

    /** After any reply: the form is emptied and the wallet label re-read from the server. */
    public void onSubmitFinished() {
        amountField.setText("");
        refreshWallet();
    }
}

/*
 * Takes a withdrawal amount and checks it against min_withdrawl and max_withdrawl from the session
 * preferences. It also checks the device time against the stored window, then posts a withdraw
 * request with member id and auth token. The activity is its own callback: any reply or failure
 * enables the button again. Only a reply whose status is "success", in any case, clears the field
 * and refreshes the wallet. The window is read from preferences on every call, both for the label
 * and for the check.
 */
package com.clubmaster009.app.ui.wallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.clicks.ActivityHost;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.BetResponse;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Withdraw an amount within the stored limits, during the stored withdraw hours. */
public class WithdrawActivity extends ActivityHost implements Callback<BetResponse> {
    public EditText amountField;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        amountField = findViewById(R.id.amount_field);
        submitButton = findViewById(R.id.submit_button);
        ((TextView) findViewById(R.id.hours_text)).setText("Withdraw time: " + startTime() + " - " + endTime());
        submitButton.setOnClickListener(v -> withdraw());
    }

    public String startTime() {
        // The defaults 00:00 and 23:59 leave the whole day open when no window is stored.
        return session.preferences.getString("withdrawl_start_time", "00:00");
    }

    public String endTime() {
        return session.preferences.getString("withdrawl_end_time", "23:59");
    }

    public void withdraw() {
        String text = FormUtils.textOf(amountField);
        // Missing limits read as 0, so with no stored max every amount is refused.
        int min = session.preferences.getInt("min_withdrawl", 0);
        int max = session.preferences.getInt("max_withdrawl", 0);
        // Nine digits at most keep parseInt within int range, and anything else becomes 0 and is
        // refused. Example: "2500" gives 2500.
        int amount = text.matches("[0-9]{1,9}") ? Integer.parseInt(text) : 0;
        if (amount <= 0 || amount < min || amount > max) {
            showMessage("Enter an amount between ₹" + min + " and ₹" + max);
            return;
        }
        // HH:mm texts compare in time order.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        // Both ends are inclusive: with 10:00 to 18:00, 18:00 passes and 18:01 fails. Stored times
        // must be two-digit HH:mm for the text order to hold. A window that crosses midnight, such
        // as 22:00 to 02:00, refuses every time, because no time is both at or after 22:00 and at
        // or before 02:00.
        if (now.compareTo(startTime()) < 0 || now.compareTo(endTime()) > 0) {
            showMessage("Withdraw is open from " + startTime() + " to " + endTime());
            return;
        }
        // It stays disabled until onResponse or onFailure enables it again.
        submitButton.setEnabled(false);
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        body.addProperty("amount", amount);
        submit(ApiClient.service().withdraw(body), this);
    }

    @Override
    public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
        submitButton.setEnabled(true);
        BetResponse reply = response.body();
        // An HTTP error or a missing body shows the generic message and leaves the field filled.
        if (!response.isSuccessful() || reply == null) {
            showMessage(getString(R.string.error_generic));
            return;
        }
        // The server's message is shown whatever the status, so a refusal shows the server's own
        // text.
        showMessage(reply.message);
        if ("success".equalsIgnoreCase(reply.status)) {
            amountField.setText("");
            refreshWallet();
        }
    }

    @Override
    public void onFailure(Call<BetResponse> call, Throwable t) {
        submitButton.setEnabled(true);
        showMessage(getString(R.string.network_error));
    }
}

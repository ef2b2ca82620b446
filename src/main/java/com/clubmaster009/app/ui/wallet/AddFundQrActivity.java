/*
 * Shows the amount passed in from AddFundActivity, fetches the member's payee name, UPI id and QR
 * text, and lets the user report the payment. One CallbackAdapter of kind 4 is the swipe-refresh
 * listener, the retry action and the first load. The details reply comes back to this activity's
 * onResponse and onFailure, which stop the spinner, hide the progress bar and reveal either the
 * content or the error layout. pay posts qrPayment with a new txn id and a ResponseCallback of
 * kind 7. onPaymentSuccess closes the screen.
 */
package com.clubmaster009.app.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.CallbackAdapter;
import app.clicks.ActivityHost;
import app.clicks.ResponseCallback;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.PaymentDetailsResponse;
import com.google.gson.JsonObject;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Pay the amount to the shown UPI details, then report the payment with a transaction id. */
public class AddFundQrActivity extends ActivityHost implements Callback<PaymentDetailsResponse> {
    public View contentLayout;
    public View errorLayout;
    public View progressBar;
    public Button submitButton;
    public SwipeRefreshLayout swipeRefresh;
    public int amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund_qr);
        // 0 when the extra is missing; it is still shown and sent as 0.
        amount = getIntent().getIntExtra("amount", 0);
        contentLayout = findViewById(R.id.content_layout);
        errorLayout = findViewById(R.id.error_layout);
        progressBar = findViewById(R.id.progress_bar);
        submitButton = findViewById(R.id.submit_button);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        ((TextView) findViewById(R.id.amount_text)).setText("₹ " + amount);
        // One listener object serves swipe, retry and the first load, so all three start the same
        // refresh.
        CallbackAdapter refresh = new CallbackAdapter(4, this);
        swipeRefresh.setOnRefreshListener(refresh);
        findViewById(R.id.retry_button).setOnClickListener(v -> refresh.onRefresh());
        submitButton.setOnClickListener(v -> pay());
        refresh.onRefresh();
    }

    /**
     * Builds a new object on each call, so pay can add amount and txn_id without touching the body
     * of the details request.
     */
    public JsonObject memberBody() {
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        return body;
    }

    public void loadQrCode() {
        // The reply goes to this activity's onResponse and onFailure below.
        submit(ApiClient.service().getPaymentDetails(memberBody()), this);
    }

    @Override
    public void onResponse(Call<PaymentDetailsResponse> call, Response<PaymentDetailsResponse> response) {
        // Both outcomes end the swipe spinner and hide the progress bar before deciding which
        // layout to show.
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        PaymentDetailsResponse details = response.body();
        // A reply with no UPI id counts as failed even when the HTTP status is good. Payee name
        // and QR text are not checked.
        if (!response.isSuccessful() || details == null || details.upiId == null) {
            // Only the error layout is shown here; contentLayout keeps whatever visibility it
            // already had.
            errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) findViewById(R.id.payee_text)).setText(details.payeeName);
        ((TextView) findViewById(R.id.upi_text)).setText(details.upiId);
        ((TextView) findViewById(R.id.qr_text)).setText(details.qrText);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<PaymentDetailsResponse> call, Throwable t) {
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void pay() {
        // Millisecond time after "TXN"; the same id is sent in the body and handed to the
        // callback.
        String txnId = "TXN" + System.currentTimeMillis();
        // Disabled so that one press sends one report; this class does not enable it again.
        submitButton.setEnabled(false);
        JsonObject body = memberBody();
        body.addProperty("amount", amount);
        body.addProperty("txn_id", txnId);
        submit(ApiClient.service().qrPayment(body), new ResponseCallback(this, 7, txnId));
    }

    public void onPaymentSuccess() {
        finish();
    }
}

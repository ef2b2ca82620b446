/*
 * Prefills three payment fields from intent extras, sends the submit button to ClickDispatcher
 * action 10 and requests the profile. UpiDetailsCallback handles that reply with this activity.
 * The saving, saved and detailsLocked flags and lockedNotice are declared but not touched in this
 * class.
 */
package com.clubmaster009.app.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.clicks.ActivityHost;
import app.clicks.ClickDispatcher;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.google.gson.JsonObject;

import network.ApiClient;

import profile.UpiDetailsCallback;

/** Paytm, Google Pay and PhonePe numbers or UPI ids; read-only once any is stored. */
public class UpiDetailsActivity extends ActivityHost {
    public boolean saving;
    public boolean saved;
    public boolean detailsLocked;
    public EditText paytmField;
    public EditText googlePayField;
    public EditText phonePeField;
    public Button button;
    public View lockedNotice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_details);
        paytmField = findViewById(R.id.paytm_field);
        googlePayField = findViewById(R.id.google_pay_field);
        phonePeField = findViewById(R.id.phone_pe_field);
        button = findViewById(R.id.submit_button);
        lockedNotice = findViewById(R.id.locked_notice);
        // A missing extra is null and shows as an empty field; the profile fetch below runs either
        // way.
        paytmField.setText(getIntent().getStringExtra("paytm_no"));
        googlePayField.setText(getIntent().getStringExtra("google_pay_no"));
        // The extra key is phone_pay_no, and it has to match whatever the opening screen puts into
        // the intent.
        phonePeField.setText(getIntent().getStringExtra("phone_pay_no"));
        button.setOnClickListener(new ClickDispatcher(10, this));
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        submit(ApiClient.service().getProfile(body), new UpiDetailsCallback(this));
    }
}

/*
 * Shows the bank account form prefilled from intent extras, then requests the profile with the
 * member id and auth token. BankDetailsCallback handles that reply with this activity. The submit
 * button goes to ClickDispatcher action 8, while the saving, saved and detailsLocked flags and
 * lockedNotice are declared here but not touched in this class.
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

import profile.BankDetailsCallback;

/** The withdrawal bank account; read-only once an account number is stored. */
public class BankDetailsActivity extends ActivityHost {
    public boolean saving;
    public boolean saved;
    public boolean detailsLocked;
    public EditText holderNameField;
    public EditText accountField;
    public EditText ifscField;
    public EditText bankNameField;
    public EditText branchField;
    public Button submitButton;
    public View lockedNotice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        holderNameField = findViewById(R.id.holder_name_field);
        accountField = findViewById(R.id.account_field);
        ifscField = findViewById(R.id.ifsc_field);
        bankNameField = findViewById(R.id.bank_name_field);
        branchField = findViewById(R.id.branch_field);
        submitButton = findViewById(R.id.submit_button);
        lockedNotice = findViewById(R.id.locked_notice);
        // The profile screen passes what it already loaded; the fetch below fills in and locks.
        holderNameField.setText(getIntent().getStringExtra("ac_holder_name"));
        // A missing extra is null, which setText shows as an empty field.
        accountField.setText(getIntent().getStringExtra("account_no"));
        ifscField.setText(getIntent().getStringExtra("ifsc_code"));
        bankNameField.setText(getIntent().getStringExtra("bank_name"));
        branchField.setText(getIntent().getStringExtra("branch_name"));
        submitButton.setOnClickListener(new ClickDispatcher(8, this));
        // The profile is fetched even when the extras were supplied, so the screen still fills in
        // when opened without them.
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        submit(ApiClient.service().getProfile(body), new BankDetailsCallback(this));
    }
}

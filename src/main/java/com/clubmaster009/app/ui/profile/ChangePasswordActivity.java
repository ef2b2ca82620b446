/*
 * Finds the old, new and confirm password fields and hands the submit button to ClickDispatcher
 * action 9 with this activity. The saving flag and the fields are public and are not read or
 * checked in this class.
 */
package com.clubmaster009.app.ui.profile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.clicks.ActivityHost;
import app.clicks.ClickDispatcher;

import com.clubmaster009.app.R;

/** Old, new and confirmed password; the server checks the old one. */
public class ChangePasswordActivity extends ActivityHost {
    public boolean saving;
    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText confirmField;
    public Button button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        oldPasswordField = findViewById(R.id.old_password_field);
        newPasswordField = findViewById(R.id.new_password_field);
        confirmField = findViewById(R.id.confirm_field);
        button = findViewById(R.id.submit_button);
        button.setOnClickListener(new ClickDispatcher(9, this));
    }
}

/*
 * Shows the privacy policy layout; it extends BaseActivity rather than ActivityHost and wires
 * nothing.
 */
package com.clubmaster009.app.ui.pending;

import android.os.Bundle;

import app.clicks.BaseActivity;

import com.clubmaster009.app.R;

/** The privacy policy, readable before login. */
public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}

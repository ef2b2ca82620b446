/*
 * Opens the passport photo, privacy policy and static terms screens from three buttons. Each tap
 * starts a new activity and does not finish this one.
 */
package com.clubmaster009.app.ui.pending;

import android.content.Intent;
import android.os.Bundle;

import app.clicks.BaseActivity;

import com.clubmaster009.app.R;

/** Landing screen of an account that is not active yet, with the screens it may still use. */
public class PendingDashboardActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_dashboard);
        findViewById(R.id.passport_photo_button).setOnClickListener(v -> startActivity(new Intent(this, PassportPhotoActivity.class)));
        findViewById(R.id.privacy_button).setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        findViewById(R.id.terms_button).setOnClickListener(v -> startActivity(new Intent(this, StaticTermsActivity.class)));
    }
}

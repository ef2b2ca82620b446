/*
 * An error screen that explains a lost connection or a down server and offers a retry. The message
 * follows the intent's "type" extra, both at creation and when a new intent reaches the running
 * screen. The retry tap goes to a ClickDispatcher of kind 0. The navigated and closed flags let
 * results that arrive late be told apart from current ones.
 */
package com.clubmaster009.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.clicks.BaseActivity;
import app.clicks.ClickDispatcher;
import app.clicks.RetryCountdownTimer;

import com.clubmaster009.app.R;

/**
 * Shown for a stored "no_internet" or "server_down" reason (extra "type"). Retry re-checks the
 * endpoints on a 5-second countdown and then moves on to Home, Login or Register.
 */
public class NoConnectionActivity extends BaseActivity {
    public Button retryButton;
    public RetryCountdownTimer retryTimer;
    /** Set once the screen moves on; later endpoint results are ignored. */
    public boolean navigated;
    /** Set once the screen is gone; later endpoint results are dropped. */
    public boolean closed;
    public TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);
        messageText = findViewById(R.id.message_text);
        retryButton = findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new ClickDispatcher(0, this));
        // Any type other than "server_down", null included, shows the no-internet text.
        showMessage(getIntent().getStringExtra("type"));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent() calls see the newest type.
        setIntent(intent);
        showMessage(intent.getStringExtra("type"));
    }

    public void showMessage(String type) {
        messageText.setText("server_down".equals(type) ? R.string.server_down_message : R.string.no_internet_message);
    }

    @Override
    public void finish() {
        // Set before super.finish() so the flag is already up while the screen is leaving.
        navigated = true;
        super.finish();
    }

    @Override
    public void onDestroy() {
        closed = true;
        super.onDestroy();
    }
}

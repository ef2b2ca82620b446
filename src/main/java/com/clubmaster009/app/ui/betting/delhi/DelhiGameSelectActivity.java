/*
 * Shows the four Delhi game buttons on their own screen, each wired to
 * DelhiGameSelectClickListener with modes 0-3. The chosen game opens with this screen's intent
 * extras copied over.
 */
package com.clubmaster009.app.ui.betting.delhi;

import android.content.Intent;
import android.os.Bundle;

import app.betting.listeners.DelhiGameSelectClickListener;
import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/** Picks the Delhi game for the market chosen on the home list; the market extras go along. */
public class DelhiGameSelectActivity extends ActivityHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_delhi_games);
        setTitle(getIntent().getStringExtra("market_name"));
        findViewById(R.id.btn_jodi).setOnClickListener(new DelhiGameSelectClickListener(this, 0));
        findViewById(R.id.btn_haruf).setOnClickListener(new DelhiGameSelectClickListener(this, 1));
        findViewById(R.id.btn_crossing).setOnClickListener(new DelhiGameSelectClickListener(this, 2));
        findViewById(R.id.btn_copy_paste).setOnClickListener(new DelhiGameSelectClickListener(this, 3));
    }

    public void openGame(Class<?> game) {
        // Unlike the game screens' openGame, this one does not call finish, so pressing back in a
        // game returns to this picker.
        startActivity(new Intent(this, game).putExtras(getIntent()));
    }
}

/*
 * Shows the game rates layout; nothing here reads data or handles clicks.
 */
package com.clubmaster009.app.ui.more;

import android.os.Bundle;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/** The payout rate of each game. */
public class GameRatesActivity extends ActivityHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);
    }
}

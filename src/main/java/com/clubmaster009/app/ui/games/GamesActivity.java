/*
 * Shows the games layout and gives its close button a ClickDispatcher of action 7 bound to this
 * activity.
 */
package com.clubmaster009.app.ui.games;

import android.os.Bundle;

import app.clicks.BaseActivity;
import app.clicks.ClickDispatcher;

import com.clubmaster009.app.R;

/** A games screen whose close button finishes it. */
public class GamesActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        findViewById(R.id.close_button).setOnClickListener(new ClickDispatcher(7, this));
    }
}

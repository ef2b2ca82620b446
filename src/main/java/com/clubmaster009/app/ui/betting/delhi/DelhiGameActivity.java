/*
 * Base class of the four Delhi game screens. Each subclass calls setUp right after super.onCreate;
 * setUp binds the shared total text and submit button and reads the market extras into fields. The
 * subclass then builds its own inputs. openGame passes the same extras on, so every game the user
 * switches to reads the same market and limits.
 */
package com.clubmaster009.app.ui.betting.delhi;

import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import app.betting.listeners.BetTotalWatcher;
import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/** What the four Delhi games share: the market they bet on, its limits and the game bar. */
public abstract class DelhiGameActivity extends ActivityHost {
    public boolean isSubmitting;
    public int marketId;
    public String marketName;
    public int minBet;
    public int maxBet;
    public TextView totalText;
    public Button submitButton;

    /** Shows the layout and reads the market extras; maxKey names this game's limit extra. */
    public void setUp(int layout, String maxKey, int gameButton) {
        setContentView(layout);
        // Missing extras fall back to market 0, no name and a minimum bet of 1.
        marketId = getIntent().getIntExtra("market_id", 0);
        marketName = getIntent().getStringExtra("market_name");
        minBet = getIntent().getIntExtra("min_bid", 1);
        // Without the extra maxBet stays 0 and the listeners apply the session's limit.
        maxBet = getIntent().getIntExtra(maxKey, 0);
        setTitle(marketName);
        totalText = findViewById(R.id.total_text);
        submitButton = findViewById(R.id.submit_button);
        // The bar's button of the game shown does nothing.
        findViewById(gameButton).setEnabled(false);
    }

    /** Adds a number field to grid; its typing updates the total through the watcher action. */
    public EditText addAmountField(GridLayout grid, String hint, int watcherAction) {
        EditText field = new EditText(this);
        field.setHint(hint);
        // Each field is three ems wide and uses a number keyboard, and each gets its own watcher
        // instance.
        field.setEms(3);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.addTextChangedListener(new BetTotalWatcher(this, watcherAction));
        grid.addView(field);
        return field;
    }

    /** Switches to another game of the same market. */
    public void openGame(Class<?> game) {
        // putExtras copies every extra of this screen's intent, limits included. finish() keeps
        // switched games from piling up on the back stack.
        startActivity(new Intent(this, game).putExtras(getIntent()));
        finish();
    }
}

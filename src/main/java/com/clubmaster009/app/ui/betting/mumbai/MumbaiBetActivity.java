/*
 * Base class of the Mumbai game screens. A subclass sets its layout, then calls readMarket to take
 * the market id, name and minimum from the intent and to get its own maximum override. It builds
 * its number cells with addAmountField. closeOnly and showPannaStatus hold two rules the panna and
 * sangam screens share: when bets are limited to Close, and how a typed panna is judged.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicks.ActivityHost;

import java.util.Collection;

/**
 * The part every Mumbai game screen shares: the market extras MumbaiGamesActivity forwards and the
 * number/amount cells.
 */
public abstract class MumbaiBetActivity extends ActivityHost {
    public boolean placing;
    public int marketId;
    public String marketName;
    public int minBet;

    /**
     * Reads the market extras after setContentView and returns the max-bid override under maxKey
     * (0 when absent, so the session limit applies).
     */
    public int readMarket(String maxKey) {
        Intent intent = getIntent();
        marketId = intent.getIntExtra("market_id", 0);
        marketName = intent.getStringExtra("market_name");
        // The minimum defaults to 1 when the games grid did not pass it.
        minBet = intent.getIntExtra("mumin_bid_all", 1);
        setTitle(marketName);
        return intent.getIntExtra(maxKey, 0);
    }

    /** bettype_status 0: the market's close-time bets run, so only Close bets are taken. */
    public boolean closeOnly() {
        // A missing extra counts as 1, so both Open and Close bets are allowed by default.
        return getIntent().getIntExtra("bettype_status", 1) == 0;
    }

    /** Adds a cell with the number and its amount field to grid. */
    public EditText addAmountField(GridLayout grid, String number) {
        LinearLayout cell = new LinearLayout(this);
        cell.setOrientation(LinearLayout.VERTICAL);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        // Width 0 with column weight 1 makes the cells in a row share the grid's width equally.
        lp.width = 0;
        lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1.0f);
        cell.setLayoutParams(lp);
        TextView label = new TextView(this);
        label.setText(number);
        label.setTextColor(0xFF212121);
        label.setGravity(Gravity.CENTER);
        // No watcher is added here. Callers that keep a running total attach their own to the
        // returned field.
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setGravity(Gravity.CENTER);
        cell.addView(label);
        cell.addView(field);
        grid.addView(cell);
        return field;
    }

    /** Shows under a panna field whether the typed panna is a known one; an empty list knows every panna. */
    public static void showPannaStatus(String panna, Collection<String> valid, TextView status) {
        // Under three characters the status is hidden, so "12" shows nothing while "123" gets
        // judged.
        if (panna.length() < 3) {
            status.setVisibility(View.GONE);
            return;
        }
        // Text longer than three characters is judged against the list as it is. While the list is
        // empty, any such text shows as valid.
        boolean ok = valid.isEmpty() || valid.contains(panna);
        status.setText(ok ? "Valid panna" : "Wrong panna");
        status.setTextColor(ok ? 0xFF2E7D32 : 0xFFC62828);
        status.setVisibility(View.VISIBLE);
    }
}

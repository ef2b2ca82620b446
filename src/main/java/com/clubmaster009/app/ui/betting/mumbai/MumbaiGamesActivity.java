/*
 * Lists the ten Mumbai games for one market in a two-column grid that does not scroll by itself,
 * handing this activity to GameGridAdapter. The market extras it was opened with are kept in
 * fields, and the static arrays describe each game by its position.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.views.GameGridAdapter;
import app.betting.views.NonScrollingGridLayoutManager;
import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/**
 * The grid of Mumbai games for one market. A card opens its game's screen with the market and bid
 * limit extras (MultiActionClickListener mode 2).
 */
public class MumbaiGamesActivity extends ActivityHost {
    /**
     * gameNames, gameIcons, activityClasses and motorTypes are parallel arrays. For example, index
     * 3 is "Double Panna", its icon, MumbaiPannaActivity and "double". Adding or moving a game
     * means changing all four arrays at the same index.
     */
    public static final String[] gameNames = {"Single Digit", "Jodi Digit", "Single Panna", "Double Panna",
            "Triple Panna", "Half Sangam", "Full Sangam", "SP Motor", "DP Motor", "TP Motor"};
    public static final int[] gameIcons = {R.drawable.ic_single_digit, R.drawable.ic_jodi_digit,
            R.drawable.ic_single_panna, R.drawable.ic_double_panna, R.drawable.ic_triple_panna,
            R.drawable.ic_half_sangam, R.drawable.ic_full_sangam, R.drawable.ic_sp_motor,
            R.drawable.ic_dp_motor, R.drawable.ic_tp_motor};
    /**
     * The three panna games share MumbaiPannaActivity and the three motor games share
     * MumbaiSpDpTpActivity. Only the matching motorTypes entry tells them apart.
     */
    public static final Class<?>[] activityClasses = {MumbaiSingleDigitActivity.class,
            MumbaiJodiDigitActivity.class, MumbaiPannaActivity.class, MumbaiPannaActivity.class,
            MumbaiPannaActivity.class, MumbaiHalfSangamActivity.class, MumbaiFullSangamActivity.class,
            MumbaiSpDpTpActivity.class, MumbaiSpDpTpActivity.class, MumbaiSpDpTpActivity.class};
    /** The panna type the panna and motor screens read from "motor_type". */
    public static final String[] motorTypes = {null, null, "single", "double", "triple", null, null,
            "single", "double", "triple"};

    public int marketId;
    public String marketName;
    public int betTypeStatus;
    public int minAllBid;
    public int maxAnkBid;
    public int maxJodiBid;
    public int maxPannaBid;
    public int maxSangamBid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_games);
        Intent intent = getIntent();
        marketId = intent.getIntExtra("market_id", 0);
        marketName = intent.getStringExtra("market_name");
        // A missing bettype_status counts as 1, the same default closeOnly uses, so Open bets stay
        // allowed.
        betTypeStatus = intent.getIntExtra("bettype_status", 1);
        // Without the limit extras the minimum is 1 and a 0 maximum means the session limit.
        minAllBid = intent.getIntExtra("mumin_bid_all", 1);
        // These keys are the ones the game screens pass to readMarket, for example
        // "mumax_bid_jodi" in MumbaiJodiDigitActivity and "mumax_bid_sangam" in both sangam
        // screens.
        maxAnkBid = intent.getIntExtra("mumax_bid_ank", 0);
        maxJodiBid = intent.getIntExtra("mumax_bid_jodi", 0);
        maxPannaBid = intent.getIntExtra("mumax_bid_panna", 0);
        maxSangamBid = intent.getIntExtra("mumax_bid_sangam", 0);
        setTitle(marketName);
        RecyclerView grid = findViewById(R.id.game_grid);
        // Two columns, so the ten games fill five rows.
        grid.setLayoutManager(new NonScrollingGridLayoutManager(this, 2));
        grid.setAdapter(new GameGridAdapter(this));
    }
}

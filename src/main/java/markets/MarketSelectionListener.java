/*
 * Handles a market tap from the home screen by starting DelhiGameSelectActivity with the market's
 * id, name, time and bid limits as extras. The two maps come from the caller and are read by
 * marketId on every tap. They are stored as given, not copied, so later changes by the caller are
 * seen here. Only the exact status "Active" opens the game screen.
 */
package markets;

import adapters.MarketClickListener;

import android.content.Intent;
import android.widget.Toast;

import app.ui.home.HomeFragment;

import com.clubmaster009.app.ui.betting.delhi.DelhiGameSelectActivity;

import java.util.HashMap;

/**
 * Opens the Delhi game choice for an "Active" market with its time and bid limits; any other
 * status shows the closed toast.
 */
public final class MarketSelectionListener implements MarketClickListener {
    public final HomeFragment fragment;
    // marketId -> market time ("" when the server sent none)
    public final HashMap<Integer, String> marketTimes;
    // marketId -> {min bid, max single bid, max jodi bid}
    public final HashMap<Integer, int[]> bidLimits;

    /**
     * Keys must be Integer market ids, with String times and int[] limits. The raw map types mean
     * a mismatch only shows up as a ClassCastException on a tap.
     */
    public MarketSelectionListener(HomeFragment homeFragment, HashMap marketTimes, HashMap bidLimits) {
        this.fragment = homeFragment;
        this.marketTimes = marketTimes;
        this.bidLimits = bidLimits;
    }

    @Override
    public final void onMarketClick(String marketName, int marketId, String status) {
        // The comparison is case-sensitive and null-safe: "active" or a null status counts as
        // closed.
        if (!"Active".equals(status)) {
            Toast.makeText(fragment.requireContext(), "Market is closed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), DelhiGameSelectActivity.class);
        intent.putExtra("market_id", marketId);
        intent.putExtra("market_name", marketName);
        // A marketId missing from the map puts a null String extra.
        intent.putExtra("market_time", marketTimes.get(marketId));
        int[] limits = bidLimits.get(marketId);
        // With no limits for the id, all three bid extras are left out. When limits are present,
        // the array must hold at least three entries.
        if (limits != null) {
            intent.putExtra("min_bid", limits[0]);
            intent.putExtra("max_bid_single", limits[1]);
            intent.putExtra("max_bid_jodi", limits[2]);
        }
        fragment.startActivity(intent);
    }
}

/*
 * Tap handler for the Mumbai market list. For a market whose status is "Active" it puts details
 * from the fragment's cached market list, plus bid limits from preferences, into an Intent for
 * MumbaiGamesActivity. Any other status, null included, shows a short "Market is closed" toast.
 */
package app.ui.home;

import adapters.MarketClickListener;

import android.content.Intent;
import android.widget.Toast;

import com.clubmaster009.app.model.MumbaiMarketResponse;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiGamesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MarketSelectListener implements MarketClickListener {
    public final MumbaiMarketsFragment fragment;
    /**
     * Keyed by market id. Only whether an entry exists is checked; the limit values sent come from
     * preferences.
     */
    public final Map<Integer, int[]> bidAmounts;

    public MarketSelectListener(MumbaiMarketsFragment marketsFragment, HashMap hashMap) {
        this.fragment = marketsFragment;
        this.bidAmounts = hashMap;
    }

    @Override
    public final void onMarketClick(String marketName, int marketId, String status) {
        MumbaiMarketsFragment marketsFragment = this.fragment;
        if ("Active".equals(status)) {
            ArrayList markets = marketsFragment.mumbaiMarkets;
            // 0 once the market's closing bets are running, otherwise 1
            int betTypeStatus = 1;
            // The first market with the tapped id decides the flag; if none matches, it stays 1.
            Iterator it = markets.iterator();
            while (it.hasNext()) {
                MumbaiMarketResponse.MumbaiMarket mumbaiMarket = (MumbaiMarketResponse.MumbaiMarket) it.next();
                if (mumbaiMarket.marketId == marketId) {
                    if ("Close Time Bet Run!".equals(mumbaiMarket.msg)) {
                        betTypeStatus = 0;
                    }
                    break;
                }
            }
            Intent intent = new Intent(marketsFragment.requireContext(), MumbaiGamesActivity.class);
            intent.putExtra("market_id", marketId);
            intent.putExtra("market_name", marketName);
            // A second pass finds the close time; when no market matches, that extra is left out
            // of the Intent.
            Iterator it2 = markets.iterator();
            while (it2.hasNext()) {
                MumbaiMarketResponse.MumbaiMarket mumbaiMarket2 = (MumbaiMarketResponse.MumbaiMarket) it2.next();
                if (mumbaiMarket2.marketId == marketId) {
                    intent.putExtra("market_closetime", mumbaiMarket2.marketClosetime);
                    break;
                }
            }
            intent.putExtra("bettype_status", betTypeStatus);
            // With an entry for id 5, a tap on market 5 adds the minimum (default 1) and the four
            // maximum limits. A tap on a market with no entry starts the activity without any
            // limit extras.
            if (this.bidAmounts.get(Integer.valueOf(marketId)) != null) {
                intent.putExtra("mumin_bid_all", marketsFragment.prefs.preferences.getInt("mumin_bid_all", 1));
                intent.putExtra("mumax_bid_ank", marketsFragment.prefs.getMumbaiMaxBidAnk());
                intent.putExtra("mumax_bid_jodi", marketsFragment.prefs.getMumbaiMaxBidJodi());
                intent.putExtra("mumax_bid_panna", marketsFragment.prefs.getMumbaiMaxBidPanna());
                intent.putExtra("mumax_bid_sangam", marketsFragment.prefs.getMumbaiMaxBidSangam());
            }
            marketsFragment.startActivity(intent);
            return;
        }
        Toast.makeText(marketsFragment.requireContext(), "Market is closed", Toast.LENGTH_SHORT).show();
    }
}

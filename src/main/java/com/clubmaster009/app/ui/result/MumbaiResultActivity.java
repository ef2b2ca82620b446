/*
 * Supplies the Mumbai parts of MarketResultActivity: the call that fetches the Mumbai market list,
 * the screen title, and an adapter built from the reply. The base class sends the call and shows
 * the list.
 */
package com.clubmaster009.app.ui.result;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.model.MumbaiMarketResponse;

import network.ApiClient;

import result.MumbaiMarketAdapter;

import retrofit2.Call;

/** Mumbai results: the Mumbai market list, then a tapped market's chart. */
public class MumbaiResultActivity extends MarketResultActivity<MumbaiMarketResponse> {
    @Override
    Call<MumbaiMarketResponse> marketsCall() {
        return ApiClient.service().fetchMumbaiMarkets();
    }

    @Override
    String listTitle() {
        return "Mumbai Results";
    }

    @Override
    RecyclerView.Adapter marketAdapter(MumbaiMarketResponse body) {
        // A null marketList gives null, which the base class reports as the generic error.
        return body.marketList == null ? null : new MumbaiMarketAdapter(this, body.marketList);
    }
}

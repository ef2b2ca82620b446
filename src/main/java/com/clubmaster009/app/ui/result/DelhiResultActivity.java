/*
 * Supplies the Delhi parts of MarketResultActivity: the call that fetches the Delhi market list,
 * the screen title, and an adapter built from the reply. The base class sends the call and shows
 * the list.
 */
package com.clubmaster009.app.ui.result;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.model.DelhiMarketResponse;

import network.ApiClient;

import result.DelhiMarketAdapter;

import retrofit2.Call;

/** Delhi results: the Delhi market list, then a tapped market's chart. */
public class DelhiResultActivity extends MarketResultActivity<DelhiMarketResponse> {
    @Override
    Call<DelhiMarketResponse> marketsCall() {
        return ApiClient.service().fetchDelhiMarkets();
    }

    @Override
    String listTitle() {
        return "Delhi Results";
    }

    @Override
    RecyclerView.Adapter marketAdapter(DelhiMarketResponse body) {
        // A reply whose marketList is null gives null, which the base class shows as the generic
        // error rather than as an empty list.
        return body.marketList == null ? null : new DelhiMarketAdapter(this, body.marketList);
    }
}

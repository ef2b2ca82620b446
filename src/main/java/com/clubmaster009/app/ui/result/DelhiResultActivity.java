package com.clubmaster009.app.ui.result;

import com.clubmaster009.app.model.DelhiMarketResponse;

import k0.H_2;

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
    H_2 marketAdapter(DelhiMarketResponse body) {
        return body.marketList == null ? null : new DelhiMarketAdapter(this, body.marketList);
    }
}

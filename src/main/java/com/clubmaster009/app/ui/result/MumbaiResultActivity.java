package com.clubmaster009.app.ui.result;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.MumbaiMarketResponse;

import network.ApiClient;

import result.MumbaiMarketAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mumbai results: the market list first; a tapped market shows its chart in the same list, and Back
 * from a chart returns to the markets.
 */
public class MumbaiResultActivity extends ActivityHost implements Callback<MumbaiMarketResponse> {
    /** True while a chart is shown. */
    public boolean loaded;
    public RecyclerView resultList;
    public MumbaiMarketAdapter marketAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        resultList = findViewById(R.id.result_list);
        resultList.setLayoutManager(new LinearLayoutManager(1));
        submit(ApiClient.service().fetchMumbaiMarkets(), this);
    }

    public void showMarkets() {
        loaded = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().o("Mumbai Results");
        }
        resultList.setAdapter(marketAdapter);
    }

    @Override
    public void onResponse(Call<MumbaiMarketResponse> call, Response<MumbaiMarketResponse> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().marketList == null) {
            showMessage(getString(R.string.error_generic));
            return;
        }
        marketAdapter = new MumbaiMarketAdapter(this, response.body().marketList);
        showMarkets();
    }

    @Override
    public void onFailure(Call<MumbaiMarketResponse> call, Throwable t) {
        showMessage(getString(R.string.network_error));
    }

    @Override
    public void onBackPressed() {
        if (loaded) {
            showMarkets();
            return;
        }
        super.onBackPressed();
    }
}

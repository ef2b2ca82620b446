package com.clubmaster009.app.ui.result;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.DelhiMarketResponse;

import network.ApiClient;

import result.DelhiMarketAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delhi results: the market list first; a tapped market shows its chart in the same list, and Back
 * from a chart returns to the markets.
 */
public class DelhiResultActivity extends ActivityHost implements Callback<DelhiMarketResponse> {
    /** True while a chart is shown. */
    public boolean loaded;
    public RecyclerView resultList;
    public DelhiMarketAdapter marketAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        resultList = findViewById(R.id.result_list);
        resultList.setLayoutManager(new LinearLayoutManager(1));
        submit(ApiClient.service().fetchDelhiMarkets(), this);
    }

    public void showMarkets() {
        loaded = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().o("Delhi Results");
        }
        resultList.setAdapter(marketAdapter);
    }

    @Override
    public void onResponse(Call<DelhiMarketResponse> call, Response<DelhiMarketResponse> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().marketList == null) {
            showMessage(getString(R.string.error_generic));
            return;
        }
        marketAdapter = new DelhiMarketAdapter(this, response.body().marketList);
        showMarkets();
    }

    @Override
    public void onFailure(Call<DelhiMarketResponse> call, Throwable t) {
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

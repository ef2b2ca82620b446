/*
 * Shared screen for market results. onCreate sends the subclass's market-list call with this
 * activity as its callback. A usable reply becomes marketAdapter, and showMarkets puts that
 * adapter and the subclass title on the one RecyclerView. The loaded flag and the saved adapter
 * are the state shared with whatever shows a chart: Back reads loaded and, when it is set,
 * restores the saved market list without fetching again. Failed or empty replies only show a
 * message and leave the list empty.
 */
package com.clubmaster009.app.ui.result;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Results: the market list first; a tapped market shows its chart in the same list, and Back from a
 * chart returns to the markets.
 */
public abstract class MarketResultActivity<T> extends ActivityHost implements Callback<T> {
    /** True while a chart is shown. */
    public boolean loaded;
    public RecyclerView resultList;
    /**
     * Null until the first good reply; it is kept so that Back from a chart can restore the market
     * list without a new request.
     */
    public RecyclerView.Adapter marketAdapter;

    /** The market-list call. */
    abstract Call<T> marketsCall();

    /** The list title. */
    abstract String listTitle();

    /** The market adapter for a reply, or null when it holds no list. */
    abstract RecyclerView.Adapter marketAdapter(T body);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        resultList = findViewById(R.id.result_list);
        resultList.setLayoutManager(new LinearLayoutManager(1));
        submit(marketsCall(), this);
    }

    public void showMarkets() {
        loaded = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(listTitle());
        }
        resultList.setAdapter(marketAdapter);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // An HTTP error and a null body both skip the subclass, so marketAdapter(T) only ever sees
        // a non-null body; its null for a missing list joins the same error path.
        RecyclerView.Adapter adapter = response.isSuccessful() && response.body() != null ? marketAdapter(response.body()) : null;
        if (adapter == null) {
            showMessage(getString(R.string.error_generic));
            return;
        }
        marketAdapter = adapter;
        showMarkets();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        showMessage(getString(R.string.network_error));
    }

    @Override
    public void onBackPressed() {
        // With no chart shown, Back falls through to ActivityHost's handling and leaves the
        // screen.
        if (loaded) {
            showMarkets();
            return;
        }
        super.onBackPressed();
    }
}

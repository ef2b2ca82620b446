/*
 * Retrofit callback shared by the three home-screen requests, with an action code choosing how a
 * result is applied to HomeFragment's public views and fields. Code 0 fills the winners list, 1
 * shows the notice and builds the banner pager, and any other code builds the Delhi market list.
 * Each branch checks isAdded() before it calls requireContext(), getString() or getResources(),
 * since a reply can arrive after the fragment has left its activity. Winners and banner results
 * also post auto-scroll runnables on the fragment's handlers, which onDestroyView() clears.
 */
package app.ui.home;

import adapters.BannerAdapter;
import adapters.MarketItem;
import adapters.MarketListAdapter;
import adapters.WinnersAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import widgets.BannerScrollRunnable;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.DelhiMarketResponse;
import com.clubmaster009.app.model.HomeDataResponse;
import com.clubmaster009.app.model.WinnersResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import markets.MarketSelectionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import widgets.BannerPageListener;
import widgets.WinnersScrollRunnable;

public final class HomeDataCallback implements Callback {
    // 0: winners, 1: home data (notice and banners), 2: Delhi markets
    public final int action;
    public final HomeFragment fragment;

    public HomeDataCallback(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (action) {
            case 0:
                if (homeFragment.isAdded() && homeFragment.winnersContainer != null) {
                    homeFragment.winnersContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                return;
            // Every code other than 0 and 1 lands here, so the progress bar and refresh spinner
            // are cleared even when the fragment is detached; only the toast waits for isAdded().
            default:
                homeFragment.progressBar.setVisibility(View.GONE);
                homeFragment.swipeRefresh.setRefreshing(false);
                if (homeFragment.isAdded()) {
                    Toast.makeText(homeFragment.requireContext(), homeFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        int index = 0;
        switch (action) {
            case 0:
                if (homeFragment.isAdded()) {
                    // An unsuccessful reply, an empty body, or a null or empty winners list all
                    // fall through to hiding the winners section instead of leaving an empty area.
                    if (response.isSuccessful() && response.body() != null && ((WinnersResponse) response.body()).winners != null && !((WinnersResponse) response.body()).winners.isEmpty()) {
                        List list = ((WinnersResponse) response.body()).winners;
                        int size = list.size();
                        homeFragment.winnersCount = size;
                        if (homeFragment.winnersRecycler != null && size != 0) {
                            homeFragment.winnersRecycler.setAdapter(new WinnersAdapter(list));
                            // The step is 0.6 of the display density, rounded and kept at least 1:
                            // density 3.0 gives 1.8, rounded to 2, while density 0.75 gives 0.45,
                            // rounded to 0 and raised to 1.
                            int scrollStep = Math.max(1, Math.round(homeFragment.getResources().getDisplayMetrics().density * 0.6f));
                            // Auto-scroll starts one second after the adapter is set, on
                            // winnersHandler, so onDestroyView() can remove it.
                            homeFragment.winnersHandler.postDelayed(new WinnersScrollRunnable(homeFragment, scrollStep, 1), 1000);
                            return;
                        }
                        return;
                    }
                    View view = homeFragment.winnersContainer;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (homeFragment.isAdded() && response.isSuccessful() && response.body() != null) {
                    HomeDataResponse homeDataResponse = (HomeDataResponse) response.body();
                    if (homeDataResponse.marqueeNotice != null && !homeDataResponse.marqueeNotice.isEmpty()) {
                        homeFragment.marqueeText.setText(homeDataResponse.marqueeNotice);
                        homeFragment.marqueeText.setSelected(true);
                        // The notice is saved so the next onCreateView() can show it before this
                        // request returns.
                        homeFragment.prefs.preferences.edit().putString("marque_notice", homeDataResponse.marqueeNotice).apply();
                    }
                    // while winners are shown the banners stay hidden
                    if (homeFragment.prefs.preferences.getBoolean("show_winners", false) && Calendar.getInstance().get(Calendar.MINUTE) < homeFragment.prefs.preferences.getInt("winners_show_minutes", 10)) {
                        // With show_winners on and the default 10-minute window, a reply at minute
                        // 7 of the hour stops here and leaves the banners untouched, while one at
                        // minute 15 goes on to build them. The notice above is applied either way.
                        return;
                    }
                    List banners = homeDataResponse.banners;
                    // A missing or empty banner list hides the banner section rather than showing
                    // an empty pager.
                    if (banners == null || banners.isEmpty()) {
                        View bannerContainer = homeFragment.bannerContainer;
                        if (bannerContainer != null) {
                            bannerContainer.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    View bannerContainer = homeFragment.bannerContainer;
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                    List bannerItems = homeDataResponse.banners;
                    // bannerCount sets how many indicator dots are made below; it stays on the
                    // fragment, which the page listener and scroll runnable also receive.
                    homeFragment.bannerCount = bannerItems.size();
                    BannerAdapter bannerAdapter = new BannerAdapter(bannerItems, new HomeFragmentListener(homeFragment));
                    homeFragment.bannerPager.setAdapter(bannerAdapter);
                    // Old dots are removed first so a repeated load does not add a second row of
                    // indicators.
                    homeFragment.bannerIndicators.removeAllViews();
                    while (index < homeFragment.bannerCount) {
                        ImageView imageView = new ImageView(homeFragment.requireContext());
                        // Each dot is 10 by 10 pixels with 5 pixels on either side, as raw pixel
                        // values that are not scaled by density. The first dot starts selected,
                        // matching the pager's first page.
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(10, 10);
                        params.setMargins(5, 0, 5, 0);
                        imageView.setLayoutParams(params);
                        imageView.setImageResource(index == 0 ? R.drawable.dot_selected : R.drawable.dot_unselected);
                        homeFragment.bannerIndicators.addView(imageView);
                        index++;
                    }
                    // The page listener is added straight to the pager's external callback list.
                    // The first automatic banner move is posted three seconds later on
                    // bannerHandler.
                    homeFragment.bannerPager.mExternalPageChangeCallbacks.mCallbacks.add(new BannerPageListener(1, homeFragment));
                    BannerScrollRunnable autoScroll = new BannerScrollRunnable(15, homeFragment);
                    homeFragment.bannerHandler.postDelayed(autoScroll, 3000);
                    return;
                }
                return;
            default:
                homeFragment.progressBar.setVisibility(View.GONE);
                homeFragment.swipeRefresh.setRefreshing(false);
                if (homeFragment.isAdded()) {
                    // A failed reply, an empty body or a null market list shows a generic error.
                    // An empty but non-null list still builds an empty adapter.
                    if (!response.isSuccessful() || response.body() == null || ((DelhiMarketResponse) response.body()).marketList == null) {
                        Toast.makeText(homeFragment.requireContext(), homeFragment.getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List marketList = ((DelhiMarketResponse) response.body()).marketList;
                    ArrayList items = new ArrayList();
                    HashMap bidLimits = new HashMap();
                    HashMap marketTimes = new HashMap();
                    Iterator it = marketList.iterator();
                    while (it.hasNext()) {
                        DelhiMarketResponse.DelhiMarket delhiMarket = (DelhiMarketResponse.DelhiMarket) it.next();
                        String status = delhiMarket.marketStatus;
                        // Missing status and message values become "Closed" and an empty string,
                        // so MarketItem gets no null for either.
                        if (status == null) {
                            status = "Closed";
                        }
                        String message = delhiMarket.message;
                        if (message == null) {
                            message = "";
                        }
                        items.add(new MarketItem(delhiMarket.marketId, delhiMarket.marketName, delhiMarket.delhiNumber, delhiMarket.marketTime, status, message));
                        // Every market gets the same three limits from preferences, keyed by
                        // market id: single minimum (default 1), single maximum and jodi maximum.
                        // A repeated id keeps only its last entry in both maps, though both items
                        // stay in the list.
                        bidLimits.put(delhiMarket.marketId, new int[]{homeFragment.prefs.preferences.getInt("min_bid_amount_single", 1), homeFragment.prefs.getMaxBidSingle(), homeFragment.prefs.getMaxBidJodi()});
                        marketTimes.put(delhiMarket.marketId, delhiMarket.marketTime != null ? delhiMarket.marketTime : "");
                    }
                    MarketListAdapter marketListAdapter = new MarketListAdapter(items, new MarketSelectionListener(homeFragment, marketTimes, bidLimits), false);
                    homeFragment.marketRecycler.setAdapter(marketListAdapter);
                    return;
                }
                return;
        }
    }
}

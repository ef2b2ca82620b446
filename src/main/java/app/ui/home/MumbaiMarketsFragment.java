/*
 * Shows the Mumbai market list and four shortcut options. onCreateView inflates the layout, wires
 * each shortcut to a WalletActionListener by index, and enqueues the markets fetch through
 * CallTrackingFragment with the fragment itself as the callback. onResponse rebuilds the stored
 * markets, maps each one to a MarketItem and pairs its id with four maximum bid limits from
 * AppPreferences. It then installs a new adapter; errors only show a toast.
 */
package app.ui.home;

import adapters.MarketItem;
import adapters.MarketListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.MumbaiMarketResponse;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.AppPreferences;

/** The Mumbai markets home: the market list and the four shortcuts of the home screen. */
public class MumbaiMarketsFragment extends CallTrackingFragment implements Callback<MumbaiMarketResponse> {
    public final ArrayList<MumbaiMarketResponse.MumbaiMarket> mumbaiMarkets = new ArrayList<>();
    public AppPreferences prefs;
    public RecyclerView marketRecycler;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_mumbai_markets, viewGroup, false);
        prefs = new AppPreferences(requireContext());
        marketRecycler = inflate.findViewById(R.id.market_recycler);
        marketRecycler.setLayoutManager(new LinearLayoutManager(1));
        progressBar = inflate.findViewById(R.id.progress_bar);
        // The array position becomes the action given to WalletActionListener: 0 is referral, 1
        // add fund, 2 withdraw and 3 mumbai. Reordering the array changes what each option does.
        int[] options = {R.id.option_referral, R.id.option_add_fund, R.id.option_withdraw, R.id.option_mumbai};
        for (int action = 0; action < options.length; action++) {
            inflate.findViewById(options[action]).setOnClickListener(new WalletActionListener(this, action));
        }
        enqueue(ApiClient.service().fetchMumbaiMarkets(), this);
        return inflate;
    }

    @Override
    public final void onResponse(Call<MumbaiMarketResponse> call, Response<MumbaiMarketResponse> response) {
        // The progress bar is hidden before the isAdded check, so it stops even if the fragment
        // has already left.
        progressBar.setVisibility(View.GONE);
        if (!isAdded()) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null || response.body().marketList == null) {
            Toast.makeText(requireContext(), getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared first so that a repeated reply replaces the markets instead of appending to
        // them.
        mumbaiMarkets.clear();
        mumbaiMarkets.addAll(response.body().marketList);
        ArrayList<MarketItem> items = new ArrayList<>();
        HashMap<Integer, int[]> bidAmounts = new HashMap<>();
        for (MumbaiMarketResponse.MumbaiMarket market : mumbaiMarkets) {
            // A null status shows as "Closed" and a null msg as empty text. The time column joins
            // the open and close times, e.g. "10:00" and "11:00" become "10:00 - 11:00".
            items.add(new MarketItem(market.marketId, market.marketName, market.mumbaiNumber,
                    market.marketOpentime + " - " + market.marketClosetime,
                    market.marketStatus == null ? "Closed" : market.marketStatus, market.msg == null ? "" : market.msg));
            // Every market gets the same four limits (ank, jodi, panna, sangam) read from prefs; a
            // repeated marketId simply overwrites an equal entry.
            bidAmounts.put(market.marketId, new int[]{prefs.getMumbaiMaxBidAnk(), prefs.getMumbaiMaxBidJodi(), prefs.getMumbaiMaxBidPanna(), prefs.getMumbaiMaxBidSangam()});
        }
        marketRecycler.setAdapter(new MarketListAdapter(items, new MarketSelectListener(this, bidAmounts), true));
    }

    @Override
    public final void onFailure(Call<MumbaiMarketResponse> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        if (isAdded()) {
            Toast.makeText(requireContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}

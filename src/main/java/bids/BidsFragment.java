/*
 * Lists the logged-in member's bids. onCreateView binds the views, makes a CallbackAdapter the
 * refresh listener and loads once. reload posts the member id and auth token through the
 * call-tracking enqueue, and the fragment itself receives the reply. Each reply rebuilds the rows
 * from scratch and shows the empty text only for an empty list.
 */
package bids;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.CallbackAdapter;
import app.utils.FormUtils;

import base.BaseFragment;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.BidHistoryResponse;
import com.google.gson.JsonObject;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.AppPreferences;

/** The bids tab: the member's bid history from the server, newest as the server orders them. */
public class BidsFragment extends BaseFragment implements Callback<BidHistoryResponse> {
    public AppPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout bidList;
    public TextView emptyText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bids, viewGroup, false);
        prefs = new AppPreferences(requireContext());
        swipeRefresh = inflate.findViewById(R.id.bids_refresh);
        bidList = inflate.findViewById(R.id.bid_list);
        emptyText = inflate.findViewById(R.id.bids_empty);
        // Kind 0 takes CallbackAdapter's default branch, which calls reload().
        swipeRefresh.setOnRefreshListener(new CallbackAdapter(0, this));
        // This first load does not switch the spinner on; a pull turns it on, and both reply paths
        // turn it off.
        reload();
        return inflate;
    }

    @Override
    public void reload() {
        JsonObject request = new JsonObject();
        // The body becomes {"member_id": <id>, "auth_token": <token>}, with the id as a number.
        FormUtils.putMemberId(prefs, request, "member_id");
        request.addProperty("auth_token", prefs.getAuthToken());
        enqueue(ApiClient.service().getBids(request), this);
    }

    @Override
    public final void onResponse(Call<BidHistoryResponse> call, Response<BidHistoryResponse> response) {
        // Stopped before the isAdded check so the spinner never stays on, even after the fragment
        // has left.
        swipeRefresh.setRefreshing(false);
        if (!isAdded()) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null || response.body().bids == null) {
            Toast.makeText(requireContext(), "Error loading bids", Toast.LENGTH_SHORT).show();
            return;
        }
        // Old rows are dropped so that a refresh replaces the list instead of adding to it.
        bidList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (BidHistoryResponse.Bid bid : response.body().bids) {
            View row = inflater.inflate(R.layout.item_bid, bidList, false);
            ((TextView) row.findViewById(R.id.bid_title)).setText(bid.marketName + " \u2022 " + bid.gameName);
            ((TextView) row.findViewById(R.id.bid_number)).setText(bid.number + "   \u20B9 " + bid.amount);
            ((TextView) row.findViewById(R.id.bid_date)).setText(bid.date);
            bidList.addView(row);
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty text appears only when the server
        // sends an empty list.
        emptyText.setVisibility(response.body().bids.isEmpty() ? 0 : 8);
    }

    @Override
    public final void onFailure(Call<BidHistoryResponse> call, Throwable t) {
        swipeRefresh.setRefreshing(false);
        if (isAdded()) {
            Toast.makeText(requireContext(), "Error loading bids", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * A single listener serves both the home fragment's pull-to-refresh and its banner taps,
 * forwarding each to the fragment or to its host activity.
 */
package app.ui.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clubmaster009.app.ui.home.HomeActivity;

import network.ApiClient;

/**
 * Pull-to-refresh of the home fragment (onRefresh) and the tap on a banner page (onClick, the slider
 * action of the host).
 */
public final class HomeFragmentListener implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragmentListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        // The reload posts a new banner auto-scroll and winners scroll, so the running ones are
        // removed first and never run twice.
        fragment.bannerHandler.removeCallbacksAndMessages(null);
        fragment.winnersHandler.removeCallbacksAndMessages(null);
        // The markets fetch is queued first, and then loadData() runs.
        fragment.enqueueCall(ApiClient.service().fetchDelhiMarkets(), new HomeDataCallback(fragment, 2));
        fragment.loadData();
    }

    @Override
    public final void onClick(View view) {
        // When the fragment is detached, getActivity() is null and the instanceof test fails, so
        // the tap does nothing; a host of any other type is ignored as well.
        if (fragment.getActivity() instanceof HomeActivity) {
            ((HomeActivity) fragment.getActivity()).handleSliderAction();
        }
    }
}

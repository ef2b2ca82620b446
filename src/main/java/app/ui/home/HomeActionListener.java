/*
 * Click handler for the home screen's shortcut options. Each instance is built with the fragment
 * and an action code. A click either starts the referral, add-funds or withdraw activity from the
 * fragment's context, or asks the hosting HomeActivity to select its home tab and show a new
 * MumbaiMarketsFragment.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.clubmaster009.app.ui.home.HomeActivity;
import com.clubmaster009.app.ui.more.ReferralActivity;
import com.clubmaster009.app.ui.wallet.AddFundActivity;
import com.clubmaster009.app.ui.wallet.WithdrawActivity;

public final class HomeActionListener implements View.OnClickListener {
    // 0: referral, 1: add funds, 2: withdraw, otherwise switch to the Mumbai markets
    public final int action;
    public final HomeFragment fragment;

    public HomeActionListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (action) {
            case 0:
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), ReferralActivity.class));
                return;
            case 1:
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), AddFundActivity.class));
                return;
            case 2:
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), WithdrawActivity.class));
                return;
            default:
                // The tab switch needs the host to be a HomeActivity. Under any other host, or
                // when the fragment is detached and getActivity() returns null, the click does
                // nothing.
                if (homeFragment.getActivity() instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) homeFragment.getActivity();
                    homeActivity.selectTab(homeActivity.homeTab);
                    homeActivity.showFragment(new MumbaiMarketsFragment());
                    return;
                }
                return;
        }
    }
}

/*
 * Click handler for the shortcut options on the Mumbai markets screen. A click starts the
 * referral, add-funds or withdraw activity from the fragment's context. For any other code, it has
 * the hosting HomeActivity select its home tab and show a new HomeFragment, the reverse of
 * HomeActionListener's switch.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.clubmaster009.app.ui.home.HomeActivity;
import com.clubmaster009.app.ui.more.ReferralActivity;
import com.clubmaster009.app.ui.wallet.AddFundActivity;
import com.clubmaster009.app.ui.wallet.WithdrawActivity;

public final class WalletActionListener implements View.OnClickListener {
    // 0: referral, 1: add funds, 2: withdraw, otherwise switch to the home markets
    public final int action;
    public final MumbaiMarketsFragment fragment;

    public WalletActionListener(MumbaiMarketsFragment marketsFragment, int action) {
        this.action = action;
        this.fragment = marketsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MumbaiMarketsFragment marketsFragment = this.fragment;
        switch (action) {
            case 0:
                marketsFragment.startActivity(new Intent(marketsFragment.requireContext(), ReferralActivity.class));
                return;
            case 1:
                marketsFragment.startActivity(new Intent(marketsFragment.requireContext(), AddFundActivity.class));
                return;
            case 2:
                marketsFragment.startActivity(new Intent(marketsFragment.requireContext(), WithdrawActivity.class));
                return;
            default:
                // If the host is not a HomeActivity, or the fragment is detached so getActivity()
                // returns null, the switch is skipped and the click does nothing.
                if (marketsFragment.getActivity() instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) marketsFragment.getActivity();
                    homeActivity.selectTab(homeActivity.homeTab);
                    homeActivity.showFragment(new HomeFragment());
                    return;
                }
                return;
        }
    }
}

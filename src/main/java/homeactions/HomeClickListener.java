/*
 * Handles every home-screen and side-menu tap, choosing the behaviour from the action code fixed
 * at construction. Most codes either call a HomeActivity method or start another screen and then
 * close the side menu. The support link is fetched through HomeApiCallback, and the config sync
 * runs HomeTaskRunnable on the shared executor, reporting to a HomeRefreshCallback. The home-game
 * choice is handled by HomeDialogClickListener. Any code not listed falls through to the slider
 * action.
 */
package homeactions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.clubmaster009.app.ui.home.HomeActivity;
import com.clubmaster009.app.ui.more.GameRatesActivity;
import com.clubmaster009.app.ui.more.TermsActivity;
import com.clubmaster009.app.ui.more.WatchVideoActivity;
import com.clubmaster009.app.ui.profile.BankDetailsActivity;
import com.clubmaster009.app.ui.profile.ProfileActivity;
import com.clubmaster009.app.ui.profile.UpiDetailsActivity;
import com.clubmaster009.app.ui.result.DelhiResultActivity;
import com.clubmaster009.app.ui.result.MumbaiResultActivity;

import bids.BidsFragment;

import app.dispatch.HomeTaskRunnable;

import network.ApiClient;
import network.ExecutorHolder;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int action;
    public HomeClickListener(HomeActivity a, int action) { this.activity = a; this.action = action; }
    @Override public void onClick(View v) {
        switch(action) {
            case 0: // fetch the support link, then open it
                try {
                    // Kind 3 is used because HomeApiCallback treats any kind outside 0–2 as the
                    // support-link request; an exception while building or enqueuing the call
                    // becomes a toast instead of a crash.
                    activity.enqueueCall(ApiClient.service().getSupportLink(), new HomeApiCallback(activity, 3));
                } catch (Exception e) { Toast.makeText(activity, "Error opening support", Toast.LENGTH_SHORT).show(); }
                break;
            case 1: // select the bids tab, then show the bids screen
                // The tab is selected before the fragment is shown; if either step throws, only
                // the error toast appears.
                try { activity.selectTab(activity.navBids); activity.showFragment(new BidsFragment()); } catch (Exception e) { Toast.makeText(activity, "Error loading bids", Toast.LENGTH_SHORT).show(); }
                break;
            case 2:
                activity.sideMenu.open();
                break;
            case 3:
                // Unlike case 6, this call is not wrapped, so an exception from showWallet is not
                // caught here.
                activity.showWallet();
                break;
            case 4:
                activity.sideMenu.close();
                break;
            case 5:
                try { activity.showHome();
                } catch (Exception e) { Toast.makeText(activity, "Error loading home", Toast.LENGTH_SHORT).show(); }
                break;
            case 6:
                try { activity.showWallet(); } catch (Exception e) { Toast.makeText(activity, "Error loading wallet", Toast.LENGTH_SHORT).show(); }
                break;
            case 7:
                // Shows home first, then closes the side menu.
                activity.showHome();
                activity.sideMenu.close(); break;
            case 8: {
                // The comparison is case-insensitive with the literal first, so "Mumbai" counts as
                // Mumbai, and null or any other value selects Delhi.
                boolean mumbai = "mumbai".equalsIgnoreCase(activity.appPrefs.getHomeGame());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\uD83C\uDFE0 Default Home Page");
                // single-choice list with the current home game checked
                AlertController.AlertParams params = builder.P;
                // Item order matters: index 0 is Delhi and index 1 is Mumbai, which must match
                // HomeDialogClickListener action 2, where w == 1 means "mumbai".
                params.mItems = new String[]{"Delhi Game", "Mumbai Game"};
                // Tapping an item goes to HomeDialogClickListener action 2, which saves the
                // choice, dismisses the dialog and redraws home.
                params.mOnClickListener = new HomeDialogClickListener(activity, 2);
                params.mCheckedItem = mumbai ? 1 : 0;
                params.mIsSingleChoice = true;
                // Cancel has no listener, so it only closes the dialog.
                builder.setNegativeButton("Cancel");
                builder.show();
                // The side menu closes after the dialog is shown; the dialog stays open on top.
                activity.sideMenu.close();
                break;
            }
            case 9:
                activity.showLogoutDialog(); break;
            case 10: // sync config
                activity.sideMenu.close();
                // The toast appears before the work starts, since the sync runs asynchronously on
                // the executor.
                Toast.makeText(activity, "Fetching latest config...", Toast.LENGTH_SHORT).show();
                HomeRefreshCallback cb = new HomeRefreshCallback(activity);
                // Task code 8 runs off the calling thread via ExecutorHolder.executor, and its
                // results reach the HomeRefreshCallback.
                HomeTaskRunnable runnable = new HomeTaskRunnable(activity, 8, cb);
                ExecutorHolder.executor.execute(runnable);
                break;

            case 11: // navigate to ProfileActivity
                // Each navigation case starts its screen first and then closes the side menu.
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                activity.sideMenu.close();
                break;
            case 12: // navigate to UpiDetailsActivity
                activity.startActivity(new Intent(activity, UpiDetailsActivity.class));
                activity.sideMenu.close();
                break;
            case 13: // navigate to BankDetailsActivity
                activity.startActivity(new Intent(activity, BankDetailsActivity.class));
                activity.sideMenu.close();
                break;
            case 14: // navigate to WatchVideoActivity
                activity.startActivity(new Intent(activity, WatchVideoActivity.class));
                activity.sideMenu.close();
                break;
            case 15: // Delhi results
                activity.startActivity(new Intent(activity, DelhiResultActivity.class));
                activity.sideMenu.close();
                break;
            case 16: // Mumbai results
                activity.startActivity(new Intent(activity, MumbaiResultActivity.class));
                activity.sideMenu.close();
                break;
            case 17: // navigate to GameRatesActivity
                activity.startActivity(new Intent(activity, GameRatesActivity.class));
                activity.sideMenu.close();
                break;
            case 18: // navigate to TermsActivity
                activity.startActivity(new Intent(activity, TermsActivity.class));
                activity.sideMenu.close();
                break;
            default:
                // Any code above 18 or below 0 ends up here.
                activity.handleSliderAction();
                activity.sideMenu.close();
                break;
        }
    }
}

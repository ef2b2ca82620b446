/*
 * Handles the Retrofit responses for the home screen. The int kind picks the handler: 0 checks the
 * device/session status, 1 refreshes the wallet balance, 2 caches game settings, and any other
 * value caches and opens the support link. Each handler writes its results into activity.appPrefs
 * and its SharedPreferences. The cached wallet and support_link values written here are what
 * onFailure falls back on when the network fails. HomeClickListener creates this callback with
 * kind 3, which lands in the default branch.
 */
package homeactions;


import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.clubmaster009.app.model.DeviceCheckResponse;
import com.clubmaster009.app.model.GameSettingsResponse;
import com.clubmaster009.app.model.SupportLinkResponse;
import com.clubmaster009.app.model.WalletResponse;
import com.clubmaster009.app.ui.home.HomeActivity;

import app.login.DialogClickListener;

public final class HomeApiCallback implements retrofit2.Callback {
    public final HomeActivity activity;
    public final int kind;
    public HomeApiCallback(HomeActivity a, int k) { this.activity = a; this.kind = k; }
    @Override public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Late responses for a finishing or destroyed activity are dropped here, before any view
        // is touched or dialog shown; onFailure repeats this check only for kind 1 and the default
        // kind.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        switch(kind) {
            case 0: // device / session status check
                // A failed or empty status response changes nothing locally; there is no retry
                // here.
                if (!response.isSuccessful() || response.body() == null) break;
                String st = ((DeviceCheckResponse)response.body()).status;
                // Comparing against the literal first means a null status matches no branch and
                // simply falls to break.
                if ("token_mismatch".equals(st)) {
                    String msg = ((DeviceCheckResponse)response.body()).message;
                    // A null server message falls back to the built-in text, so the dialog always
                    // has a message.
                    activity.showSessionExpiredDialog(msg != null ? msg
                            : "Aapka session kisi aur device par login hua. Dobara login karein.");
                }
                else if ("inactive".equals(st)) {   // account blocked
                    // The session is cleared before the dialog appears, so it is already gone even
                    // before the user taps OK; the dialog cannot be cancelled, and OK is handled
                    // by DialogClickListener with code 2.
                    activity.appPrefs.clearSession();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u26d4 You Are Blocked");
                    // Message and cancelability are set directly on the builder's AlertParams
                    // fields instead of through setter calls.
                    AlertController.AlertParams params = builder.P;
                    params.mMessage = "Your account has been blocked by the admin.\nPlease contact support.";
                    params.mCancelable = false;
                    builder.setPositiveButton("OK", new DialogClickListener(2, this));
                    builder.show();
                }
                else if ("pending".equals(st)) {    // hand off to pending dashboard
                    // The local status is saved before the hand-off; NEW_TASK|CLEAR_TASK removes
                    // the home screen from the back stack, so Back cannot return to it.
                    activity.appPrefs.setStatus("Pending");
                    activity.startActivity(new android.content.Intent(activity, com.clubmaster009.app.ui.pending.PendingDashboardActivity.class)
                            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                else if ("valid".equals(st)) activity.appPrefs.setStatus("Active");   // keep local status fresh
                break;
            case 1: // wallet balance
                // The refresh spinner is stopped whatever the outcome; saved and shown values
                // change only when a non-null wallet string arrives, otherwise the old text stays.
                if (activity.swipeRefresh != null) activity.swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && ((WalletResponse)response.body()).wallet != null) {
                    String w = ((WalletResponse)response.body()).wallet;
                    activity.appPrefs.saveWallet(w);
                    // For example, a wallet of "250" is displayed as "₹ 250".
                    if (activity.walletText != null) activity.walletText.setText("\u20B9 " + w);
                }
                break;
            case 2: // cache game settings
                if (!response.isSuccessful() || response.body() == null) break;
                GameSettingsResponse g = (GameSettingsResponse) response.body();
                // A non-positive winnersShowMinutes is stored as 10 (0 gives 10, 15 stays 15); the
                // other fields are stored as received.
                activity.appPrefs.saveSettings(g.waNo, g.supportLink, g.appName, g.logoUrl, g.marqueNotice,
                        g.delhiActive, g.mumbaiActive, g.minDeposit, g.maxDeposit,
                        g.minWithdrawl, g.maxWithdrawl, g.withdrawlStartTime, g.withdrawlEndTime,
                        g.shareText, g.shareLink, g.referActive, g.videoUrl, g.showWinners,
                        g.winnersShowMinutes <= 0 ? 10 : g.winnersShowMinutes); // default to 10 minutes
                // store quick amounts as a comma-separated string, e.g. "10,50,100"
                if (g.quickAmounts != null && !g.quickAmounts.isEmpty()) {
                    // A null or empty list leaves any earlier quick_amounts value untouched.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < g.quickAmounts.size(); i++) {
                        // The comma goes before every element except the first, so [10, 50, 100]
                        // becomes "10,50,100" with no trailing comma.
                        if (i > 0) builder.append(',');
                        builder.append(g.quickAmounts.get(i));
                    }
                    activity.appPrefs.preferences.edit().putString("quick_amounts", builder.toString()).apply();
                }
                // Sync Share Config
                activity.appPrefs.preferences.edit().putBoolean("share_append_id", g.shareAppendId).apply();
                // Sync Bid Amount Limits
                activity.appPrefs.preferences.edit()
                        .putInt("min_bid_amount_single", g.minBidAmountSingle <= 0 ? 1 : g.minBidAmountSingle)
                        .putInt("max_bid_amount_single", g.maxBidAmountSingle <= 0 ? 200 : g.maxBidAmountSingle)
                        .putInt("min_bid_amount_jodi", g.minBidAmountJodi <= 0 ? 1 : g.minBidAmountJodi)
                        .putInt("max_bid_amount_jodi", g.maxBidAmountJodi <= 0 ? 200 : g.maxBidAmountJodi).apply();
                // Sync Bid Limits
                activity.appPrefs.preferences.edit()
                        .putInt("mumin_bid_all", g.muminBidAll > 0 ? g.muminBidAll : 1)
                        .putInt("mumax_bid_ank", g.mumaxBidAnk <= 0 ? 200 : g.mumaxBidAnk)
                        .putInt("mumax_bid_jodi", g.mumaxBidJodi <= 0 ? 200 : g.mumaxBidJodi)
                        .putInt("mumax_bid_panna", g.mumaxBidPanna <= 0 ? 200 : g.mumaxBidPanna)
                        .putInt("mumax_bid_sangam", g.mumaxBidSangam > 0 ? g.mumaxBidSangam : 200).apply();
                // A null id list is stored as an empty string, so later reads never see null.
                activity.appPrefs.preferences.edit()
                        .putString("delhi_market_ids", g.delhiMarketIds == null ? "" : g.delhiMarketIds)
                        .putString("mumbai_market_ids", g.mumbaiMarketIds == null ? "" : g.mumbaiMarketIds).apply();
                // Only the capping minutes get a default (5 when non-positive); the four
                // per-market caps are stored as received, including zero or negative.
                activity.appPrefs.preferences.edit()
                        .putBoolean("bet_time_capping_active", g.betTimeCappingActive)
                        .putInt("bet_time_capping_minutes", g.betTimeCappingMinutes <= 0 ? 5 : g.betTimeCappingMinutes)
                        .putInt("bet_time_cap_delhi_jodi", g.betTimeCapDelhiJodi)
                        .putInt("bet_time_cap_delhi_haruf", g.betTimeCapDelhiHaruf)
                        .putInt("bet_time_cap_mumbai_ank", g.betTimeCapMumbaiAnk)
                        .putInt("bet_time_cap_mumbai_jodi", g.betTimeCapMumbaiJodi).apply();
                // The sync is marked done only after every group is written, and the home view is
                // redrawn after that.
                activity.appPrefs.markSettingsSynced();
                activity.showHome();
                break;
            default: // support link: cache it, then open it
                // When the request fails or the body has no link, openSupportLink gets an empty
                // string here and the cached link is not used.
                if (!response.isSuccessful() || response.body() == null
                        || ((SupportLinkResponse)response.body()).supportLink == null) {
                    HomeActivity.openSupportLink(activity, "");
                    break;
                }
                String target = ((SupportLinkResponse)response.body()).supportLink;
                // The link is cached so that onFailure can still open it when the network is down.
                activity.appPrefs.preferences.edit().putString("support_link", target != null ? target : "").apply();
                HomeActivity.openSupportLink(activity, target);
                break;
        }
    }
    /**
     * Failures for kinds 0 and 2 are ignored, so the session status and cached settings keep their
     * previous values.
     */
    @Override public void onFailure(retrofit2.Call call, Throwable t) {
        switch(kind) {
            case 0: break;
            case 1: if (activity.isFinishing() || activity.isDestroyed()) break;
                    if (activity.swipeRefresh != null) activity.swipeRefresh.setRefreshing(false);
                    // Shows the last wallet value saved in onResponse, for example "₹ 250".
                    if (activity.walletText != null) activity.walletText.setText("\u20B9 " + activity.appPrefs.getWallet()); break; // show cached wallet
            case 2: break;
            default: // network down: open the cached support link
                if (activity.isFinishing() || activity.isDestroyed()) break;
                // Reads the link cached in onResponse; if none was ever saved, it passes an empty
                // string.
                HomeActivity.openSupportLink(activity, activity.appPrefs.preferences.getString("support_link", "")); break;
        }
    }
}

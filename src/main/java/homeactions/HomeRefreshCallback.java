/*
 * Receives the config-sync results started from the side menu. onResult ignores its arguments and
 * posts HomeUpdateTask action 1 to the UI thread, and onComplete calls
 * activity.onConfigSyncDone().
 */
package homeactions;

import com.clubmaster009.app.ui.home.HomeActivity;

import config.ConfigResultListener;

import network.CompletionListener;

public final class HomeRefreshCallback implements ConfigResultListener, CompletionListener {
    public final HomeActivity activity;
    public HomeRefreshCallback(HomeActivity activity) { this.activity = activity; }
    @Override public void onResult(String result, String detail, boolean flag) {
        activity.runOnUiThread(new HomeUpdateTask(activity, 1));
    }
    @Override public void onComplete() { activity.onConfigSyncDone(); }
 }

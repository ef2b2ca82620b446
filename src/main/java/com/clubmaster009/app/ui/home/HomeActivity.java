/*
 * Runs the logged-in main screen. onCreate fills the drawer header from AppPreferences and wires
 * each menu and tab view to a numbered HomeClickListener action. It then shows the home fragment
 * and starts the session check, wallet fetch and game settings fetch, plus a HomeUpdateTask on
 * ExecutorHolder's executor. The fragment area and the wallet panel are never shown together:
 * showFragment detaches the current fragment and hides the panel, while showWallet detaches it and
 * shows the panel. Replies arrive through HomeApiCallback kinds 0, 1 and 2, and memberRequest
 * builds the member id and auth token body those requests share.
 */
package com.clubmaster009.app.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clicks.BaseActivity;
import app.clicks.MultiActionClickListener;
import app.ui.home.HomeFragment;
import app.ui.home.MumbaiMarketsFragment;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.more.ReferralActivity;
import com.clubmaster009.app.ui.wallet.AddFundActivity;
import com.clubmaster009.app.ui.wallet.WithdrawActivity;
import com.google.gson.JsonObject;

import homeactions.HomeApiCallback;
import homeactions.HomeClickListener;
import homeactions.HomeDialogClickListener;
import homeactions.HomeUpdateTask;
import homeactions.WindowInsetsPaddingListener;

import network.ApiClient;
import network.ExecutorHolder;

import retrofit2.Call;
import retrofit2.Callback;

import storage.AppPreferences;

import views.ViewInsetsListenerSetter;

/**
 * The logged-in shell: a fragment area (Delhi or Mumbai home, bids) or the wallet panel, the
 * bottom tabs, the side menu, and the session, wallet, settings and update checks at start.
 */
public class HomeActivity extends BaseActivity {
    // Marker read by DialogDismissListener and MultiActionClickListener.
    public static int homeValue;
    // This build's version; the store page's version is compared with it.
    public static final String APP_VERSION = "2.0";
    public AppPreferences appPrefs;
    public DrawerLayout sideMenu;
    public ViewGroup bottomNav;
    public View homeTab;
    public View navBids;
    public View navWallet;
    public ViewGroup fragmentContainer;
    /**
     * The attached fragment, or null while the wallet panel is shown; kept so it can be detached
     * before another is attached and on destroy.
     */
    public Fragment currentFragment;
    /**
     * The wallet panel itself, found by R.id.wallet_panel; pulling it to refresh calls
     * refreshWallet.
     */
    public SwipeRefreshLayout swipeRefresh;
    public TextView walletText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        appPrefs = new AppPreferences(this);
        sideMenu = findViewById(R.id.side_menu);
        bottomNav = findViewById(R.id.bottomNav);
        homeTab = findViewById(R.id.nav_home);
        navBids = findViewById(R.id.nav_bids);
        navWallet = findViewById(R.id.nav_wallet);
        fragmentContainer = findViewById(R.id.fragment_container);
        swipeRefresh = findViewById(R.id.wallet_panel);
        walletText = findViewById(R.id.wallet_text);
        // Shows the stored wallet balance at once, before the wallet request returns.
        walletText.setText("\u20B9 " + appPrefs.getWallet());
        ((TextView) findViewById(R.id.member_name)).setText(appPrefs.getMemberName());
        ((TextView) findViewById(R.id.member_mobile)).setText(appPrefs.getMemberMobile());
        TextView memberId = findViewById(R.id.member_id);
        memberId.setText("ID: " + appPrefs.getMemberId() + "  \u2398");
        memberId.setOnClickListener(new MultiActionClickListener(appPrefs.getMemberId(), 3, this));
        // BaseActivity leaves this screen's insets alone: the content and the drawer start below the status bar.
        ViewInsetsListenerSetter.set(sideMenu, new WindowInsetsPaddingListener(sideMenu.getPaddingTop()));
        // {view, HomeClickListener action}; the side menu's share item takes the default branch.
        int[][] clicks = {{R.id.nav_support, 0}, {R.id.nav_bids, 1}, {R.id.menu_button, 2}, {R.id.wallet_button, 3},
                {R.id.menu_close, 4}, {R.id.nav_home, 5}, {R.id.nav_wallet, 6}, {R.id.menu_home, 7},
                {R.id.menu_home_page, 8}, {R.id.menu_logout, 9}, {R.id.menu_sync, 10}, {R.id.menu_profile, 11},
                {R.id.menu_upi, 12}, {R.id.menu_bank, 13}, {R.id.menu_video, 14}, {R.id.menu_delhi_results, 15},
                {R.id.menu_mumbai_results, 16}, {R.id.menu_rates, 17}, {R.id.menu_terms, 18}, {R.id.menu_share, 19}};
        // Each pair becomes one listener carrying its action number, so a new menu item needs a
        // view id here and an action that HomeClickListener handles.
        for (int[] click : clicks) {
            findViewById(click[0]).setOnClickListener(new HomeClickListener(this, click[1]));
        }
        swipeRefresh.setOnRefreshListener(this::refreshWallet);
        findViewById(R.id.wallet_add_fund).setOnClickListener(v -> startActivity(new Intent(this, AddFundActivity.class)));
        findViewById(R.id.wallet_withdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        // The home fragment is attached before the requests go out, so openTab below can still
        // switch to the wallet when the intent asks for it.
        showHome();
        // The session check sends the member request plus this device's uuid.
        JsonObject session = memberRequest();
        session.addProperty("uuid", appPrefs.getDeviceUuid());
        enqueueCall(ApiClient.service().checkSession(session), new HomeApiCallback(this, 0));
        refreshWallet();
        enqueueCall(ApiClient.service().getGameSettings(), new HomeApiCallback(this, 2));
        ExecutorHolder.executor.execute(new HomeUpdateTask(this, 0));
        // Handles a launch that asks for the wallet tab; onNewIntent repeats this when the screen
        // is already running.
        openTab(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent, not the one that first
        // created the screen.
        setIntent(intent);
        openTab(intent);
    }

    @Override
    public void onDestroy() {
        // Detaching runs the fragment's onDestroyView(), which cancels its calls and scroll runnables.
        if (currentFragment != null) {
            currentFragment.detach();
            // Cleared so nothing can detach the same fragment a second time.
            currentFragment = null;
        }
        super.onDestroy();
    }

    public void openTab(Intent intent) {
        // Only the exact value wallet switches tabs; a missing or different value leaves the
        // current view.
        if ("wallet".equals(intent.getStringExtra("open_tab"))) {
            showWallet();
        }
    }

    /**
     * Returns a new object on every call, so a caller can add fields such as uuid without
     * affecting other requests.
     */
    public JsonObject memberRequest() {
        JsonObject request = new JsonObject();
        FormUtils.putMemberId(appPrefs, request, "member_id");
        request.addProperty("auth_token", appPrefs.getAuthToken());
        return request;
    }

    public void enqueueCall(Call call, Callback callback) {
        // HomeApiCallback drops replies for a finishing screen itself, so calls are not tracked.
        call.enqueue(callback);
    }

    public void refreshWallet() {
        // The wallet reply goes to HomeApiCallback kind 1; both the pull-to-refresh and showWallet
        // come through here.
        enqueueCall(ApiClient.service().getWallet(memberRequest()), new HomeApiCallback(this, 1));
    }

    public void selectTab(View tab) {
        // Every child of bottomNav is treated as a tab: the chosen one is selected at full opacity
        // and the others drop to 0.6.
        for (int i = 0; i < bottomNav.getChildCount(); i++) {
            View child = bottomNav.getChildAt(i);
            child.setSelected(child == tab);
            child.setAlpha(child == tab ? 1f : 0.6f);
        }
    }

    /**
     * The old fragment is detached before the new one is attached, and the wallet panel is hidden
     * in between.
     */
    public void showFragment(Fragment fragment) {
        if (currentFragment != null) {
            currentFragment.detach();
        }
        swipeRefresh.setVisibility(View.GONE);
        currentFragment = fragment;
        fragment.attach(this, fragmentContainer);
    }

    public void showHome() {
        selectTab(homeTab);
        // A case-insensitive mumbai picks the Mumbai markets list; any other value, or none, gives
        // HomeFragment.
        showFragment("mumbai".equalsIgnoreCase(appPrefs.getHomeGame()) ? new MumbaiMarketsFragment() : new HomeFragment());
    }

    public void showWallet() {
        selectTab(navWallet);
        // Detaches the fragment the same way onDestroy does, leaving currentFragment null while
        // the panel is up.
        if (currentFragment != null) {
            currentFragment.detach();
            currentFragment = null;
        }
        swipeRefresh.setVisibility(View.VISIBLE);
        refreshWallet();
    }

    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Logout");
        builder.P.mMessage = "Are you sure you want to logout?";
        builder.setPositiveButton("Logout", new HomeDialogClickListener(this, 1));
        builder.setNegativeButton("Cancel");
        builder.show();
    }

    public void showSessionExpiredDialog(String message) {
        // The stale session is dropped first, so login does not send the user straight back here.
        appPrefs.clearSession();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Session Expired");
        builder.P.mMessage = message;
        // Not cancelable, so back or an outside tap cannot close it; the only way out is OK and
        // its HomeDialogClickListener kind 0.
        builder.P.mCancelable = false;
        builder.setPositiveButton("OK", new HomeDialogClickListener(this, 0));
        builder.show();
    }

    public void handleSliderAction() {
        startActivity(new Intent(this, ReferralActivity.class));
    }

    public void onConfigSyncDone() {
        // Called on the executor; the settings from the re-read server are fetched on the UI thread.
        runOnUiThread(() -> enqueueCall(ApiClient.service().getGameSettings(), new HomeApiCallback(this, 2)));
    }

    /** Compares dotted numbers part by part with APP_VERSION; missing parts count as 0. */
    public static boolean isNewerVersion(String latest) {
        String[] latestParts = latest.split("\\.");
        String[] currentParts = APP_VERSION.split("\\.");
        // Walks to the longer of the two lengths. 2.0.1 against 2.0 compares 2 with 2, 0 with 0,
        // then 1 with a missing 0, so it is newer; 2 against 2.0 never differs.
        for (int i = 0; i < Math.max(latestParts.length, currentParts.length); i++) {
            int latestPart = i < latestParts.length ? versionPart(latestParts[i]) : 0;
            int currentPart = i < currentParts.length ? versionPart(currentParts[i]) : 0;
            if (latestPart != currentPart) {
                // The first differing part decides, so 2.10 is newer than 2.9 because 10 is
                // greater than 9.
                return latestPart > currentPart;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    public static int versionPart(String part) {
        // Non-digits are stripped, so rc2 reads as 2, 2a3 as 23 and beta as 0. A digit run beyond
        // int range makes parseInt throw NumberFormatException.
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A Telegram link opens as a web link; anything else is taken as a WhatsApp number. */
    public static void openSupportLink(HomeActivity activity, String link) {
        // Null, empty or whitespace-only links show the toast and open nothing.
        if (link == null || link.trim().isEmpty()) {
            Toast.makeText(activity, "Support not available", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = link;
        if (link.contains("t.me") || link.contains("telegram")) {
            if (!url.startsWith("http")) url = "https://" + url;
        } else {
            // Keeps digits only, and a ten-digit number gets 91 in front, making twelve digits.
            // Other lengths, including none, are used as they are.
            String digits = link.replaceAll("[^0-9]", "");
            if (digits.length() == 10) digits = "91" + digits;
            url = "https://wa.me/" + digits;
        }
        try {
            // With no app able to view the link, ActivityNotFoundException is caught and the same
            // toast is shown.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Support not available", Toast.LENGTH_SHORT).show();
        }
    }
}

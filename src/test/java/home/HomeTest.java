/*
 * Robolectric tests of HomeActivity and its fragments, run against the in-process BackendServer,
 * whose state each test edits before opening the screen. The helpers keep the latest controller
 * and activity in c and a, so start can be called again to relaunch the screen on the same prefs,
 * as a cold start would. open signs in and waits until settings have synced. rows, dialog and ok
 * wait for asynchronous results, and next reads the last screen started from a together with the
 * extras asked for.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.view.*;
import android.widget.*;
import app.ui.home.*;
import bids.BidsFragment;
import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.home.HomeActivity;
import java.util.concurrent.TimeUnit;
import launch.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import server.BackendServer;

public class HomeTest extends AppTest {
    /**
     * Controller and activity of the latest start(). Each call replaces both, while earlier
     * activities stay alive.
     */
    ActivityController<HomeActivity> c;
    HomeActivity a;

    HomeActivity start() {
        return a = (c = Robolectric.buildActivity(HomeActivity.class).setup()).get();
    }

    HomeActivity open() {
        loginAs(USER_MOBILE, USER_PASSWORD);
        start();
        // Waits for the settings sync to stamp the prefs, so each test begins with the server's
        // config applied.
        idleUntil(() -> a.appPrefs.preferences.contains("settings_synced_at"));
        return a;
    }

    ViewGroup rows(int count) {
        ViewGroup list = a.findViewById(R.id.market_recycler);
        // Waits for an exact count, since the list fills only after the markets reply arrives.
        idleUntil(() -> list.getChildCount() == count);
        return list;
    }

    String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    // The started screen's simple name, then the asked extras.
    String next(String... keys) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The greedy pattern removes everything up to the last dot, so a.b.HomeActivity becomes
        // HomeActivity. A key the extras lack appends null.
        String s = i.getComponent().getClassName().replaceAll(".*\\.", "");
        for (String k : keys) s += " " + i.getExtras().get(k);
        return s;
    }

    void tap(int id) { a.findViewById(id).performClick(); }

    AlertDialog dialog() {
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !d.isShowing()); // the dialog is dismissed after its button's listener ran
    }

    /**
     * The signed-in user's record on the server; edits to it show up in the app's next request.
     */
    BackendServer.User user() { return server.state.users.get(USER_MOBILE); }

    String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test public void homeShowsMarketsNoticeAndAutoScrollingBanners() {
        HomeFragment f = (HomeFragment) open().currentFragment;
        View row = rows(3).getChildAt(0);
        assertEquals("Delhi Bazar 45 Active", text(row, R.id.market_name) + " " + text(row, R.id.market_number) + " " + text(row, R.id.market_status));
        idleUntil(() -> f.bannerIndicators.getChildCount() == 2);
        assertEquals("Results are declared on time every day.", f.marqueeText.getText().toString());
        assertEquals(View.GONE, f.winnersContainer.getVisibility());
        // Moves the clock 3 s, so the banner pager advances one page on its own and the second dot
        // becomes the selected one.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, f.bannerPager.getCurrentItem());
        assertEquals(R.drawable.dot_selected, shadowOf(((ImageView) f.bannerIndicators.getChildAt(1)).getDrawable()).getCreatedFromResId());
        f.swipeRefresh.refresh();
        idleUntil(() -> !f.swipeRefresh.isRefreshing());
    }

    @Test public void winnersReplaceBannersInsideTheirWindow() {
        // Winners are switched on with a 60-minute window; the test expects them to replace the
        // banners.
        server.state.settings.addProperty("showWinners", true);
        server.state.settings.addProperty("winnersShowMinutes", 60);
        HomeFragment f = (HomeFragment) open().currentFragment;
        idleUntil(() -> f.winnersRecycler.getChildCount() == 2);
        assertEquals(View.VISIBLE, f.winnersContainer.getVisibility());
        assertEquals(View.GONE, f.bannerContainer.getVisibility());
    }

    @Test public void marketsOpenTheirGamesOnlyWhileActive() {
        open();
        rows(3).getChildAt(0).performClick();
        // Market 1 is open, so tapping it starts the game screen with the market's time and bid
        // limits.
        assertEquals("DelhiGameSelectActivity 1 Delhi Bazar 23:59 10 5000 5000",
                next("market_id", "market_name", "market_time", "min_bid", "max_bid_single", "max_bid_jodi"));
        // Row 2 is a closed market: no screen starts, only a toast.
        rows(3).getChildAt(2).performClick();
        assertEquals("Market is closed", toast());
        // The same option toggles between the Mumbai list and the home fragment, as the second tap
        // at the end shows.
        tap(R.id.option_mumbai);
        assertTrue(a.currentFragment instanceof MumbaiMarketsFragment);
        rows(3).getChildAt(0).performClick();
        assertEquals("MumbaiGamesActivity 11 0 5000", next("market_id", "bettype_status", "mumax_bid_sangam"));
        rows(3).getChildAt(2).performClick();
        // A closed Mumbai market row starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(R.id.option_mumbai);
        assertTrue(a.currentFragment instanceof HomeFragment);
    }

    @Test public void shortcutsAndSideMenuOpenTheirScreens() {
        open();
        // items and screens are parallel arrays: tapping items[k] must start screens[k]. Share
        // also opens ReferralActivity.
        int[] items = {R.id.option_referral, R.id.option_add_fund, R.id.option_withdraw, R.id.menu_profile, R.id.menu_upi,
                R.id.menu_bank, R.id.menu_video, R.id.menu_delhi_results, R.id.menu_mumbai_results, R.id.menu_rates, R.id.menu_terms, R.id.menu_share};
        String[] screens = {"ReferralActivity", "AddFundActivity", "WithdrawActivity", "ProfileActivity", "UpiDetailsActivity",
                "BankDetailsActivity", "WatchVideoActivity", "DelhiResultActivity", "MumbaiResultActivity", "GameRatesActivity", "TermsActivity", "ReferralActivity"};
        tap(R.id.menu_button);
        assertTrue(a.sideMenu.isOpen());
        tap(R.id.menu_close);
        for (int k = 0; k < items.length; k++) {
            // The first three are shortcuts on the screen. The rest are in the side menu, which
            // closes on each tap, so it is reopened first.
            if (k > 2) tap(R.id.menu_button);
            tap(items[k]);
            assertEquals(screens[k], next());
            assertFalse(a.sideMenu.isOpen());
        }
        tap(R.id.member_id);
        assertEquals("Copied ID: 101", toast());
        // The id also lands on the system clipboard, not only in the toast.
        assertEquals("101", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test public void homeGameIsChosenInTheMenuDialog() {
        assertTrue(open().currentFragment instanceof HomeFragment);
        tap(R.id.menu_home_page);
        // Item 1 of the chooser is the Mumbai game.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("mumbai", a.appPrefs.getHomeGame());
        assertTrue(a.appPrefs.preferences.getBoolean("home_game_user_set", false));
        assertTrue(a.currentFragment instanceof MumbaiMarketsFragment);
        assertEquals("Mumbai Game set as home", toast());
        // A fresh activity on the same prefs must still open on the Mumbai list, which shows the
        // choice persists.
        start();
        assertTrue(a.currentFragment instanceof MumbaiMarketsFragment);
    }

    @Test public void bottomTabsShowBidsWalletAndHome() {
        BackendServer.Bid bid = new BackendServer.Bid();
        bid.mobile = USER_MOBILE; bid.marketName = "Gali"; bid.gameName = "Jodi"; bid.number = "45"; bid.amount = 50;
        server.state.bids.add(bid);
        user().wallet = 800;
        open();
        // each wallet reply is awaited before the next request, so no older reply can land last
        idleUntil(() -> "\u20B9 800".equals(a.walletText.getText().toString()));
        tap(R.id.nav_bids);
        BidsFragment b = (BidsFragment) a.currentFragment;
        idleUntil(() -> b.bidList.getChildCount() == 1);
        assertEquals("Gali \u2022 Jodi", text(b.bidList, R.id.bid_title));
        user().wallet = 750;
        tap(R.id.nav_wallet);
        idleUntil(() -> "\u20B9 750".equals(a.walletText.getText().toString()));
        user().wallet = 600;
        a.swipeRefresh.refresh();
        idleUntil(() -> "\u20B9 600".equals(a.walletText.getText().toString()));
        assertFalse(a.swipeRefresh.isRefreshing());
        tap(R.id.nav_home);
        // The wallet tab's pull-to-refresh is hidden on the home tab.
        assertEquals(View.GONE, a.swipeRefresh.getVisibility());
        // An open_tab extra delivered through onNewIntent switches the running activity to the
        // wallet tab.
        c.newIntent(new Intent(a, HomeActivity.class).putExtra("open_tab", "wallet"));
        assertEquals(View.VISIBLE, a.swipeRefresh.getVisibility());
    }

    @Test public void logoutAndConfigSync() {
        open();
        tap(R.id.menu_sync);
        assertEquals("Fetching latest config...", toast());
        // The sync reply arrives later and replaces the first toast with the success text.
        idleUntil(() -> "Config updated successfully!".equals(toast()));
        tap(R.id.menu_logout);
        ok(dialog());
        assertFalse(a.appPrefs.isLoggedIn());
        assertEquals("LoginActivity", next());
    }

    @Test public void sessionCheckActsOnEachStatus() {
        assertEquals("Active", open().appPrefs.getStatus());
        user().status = "Pending";
        // Each status check runs on a fresh start after the server record changes.
        start();
        idleUntil(() -> "Pending".equals(a.appPrefs.getStatus()));
        assertEquals("PendingDashboardActivity", next());
        user().status = "Inactive";
        start();
        assertEquals("\u26d4 You Are Blocked", shadowOf(dialog()).getTitle().toString());
        assertFalse(a.appPrefs.isLoggedIn());
        // Cleared so that dialog() waits for the next session dialog instead of returning the
        // blocked one.
        ShadowAlertDialog.reset();
        user().status = "Active";
        open();
        // A token other than the one login saved makes the next start report another device.
        user().token = "elsewhere";
        start();
        AlertDialog d = dialog();
        assertEquals("You are logged in on another device.", shadowOf(d).getMessage().toString());
        ok(d);
        assertEquals("LoginActivity", next());
    }

    @Test public void updateCheckPromptsForANewerStoreVersion() {
        server.state.storeVersion = "2.1";
        open();
        assertEquals("Update Available", shadowOf(dialog()).getTitle().toString());
        // The assertions fix the boundary: 2.0 and lower are not newer, while 2.0.1 and 10.0 are.
        // Version parts therefore compare as numbers; compared as text, 10.0 would sort before
        // 2.0.
        assertTrue(HomeActivity.isNewerVersion("2.0.1") && HomeActivity.isNewerVersion("10.0"));
        assertFalse(HomeActivity.isNewerVersion("2.0") || HomeActivity.isNewerVersion("1.9.9"));
    }
}

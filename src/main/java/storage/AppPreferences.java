/*
 * Wraps one private SharedPreferences file that holds the member's session, the settings the
 * server sends and a per-device id. saveLogin writes the session and clearSession drops it, while
 * the settings and the device id sit outside that pair and outlive logouts. Every write goes
 * through apply(), which updates the in-memory values at once and writes to disk later, so a read
 * right after a write already sees it. Each getter passes a default that is returned when its key
 * is absent, and the bet limits fall back to 200.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.clubmaster009.app.model.LoginResponse;

import java.util.UUID;

/**
 * The session, the settings from the server and the device id, all in the "GameAppPrefs" file.
 */
public final class AppPreferences {
    /**
     * Public so callers and tests can edit keys directly, as WalletTest does for the deposit and
     * withdrawal limits.
     */
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("GameAppPrefs", Context.MODE_PRIVATE);
    }

    // ── Session ─────────────────────────────────────────────────────────

    public void saveLogin(LoginResponse r) {
        // One editor sets isLoggedIn together with the session fields, so apply() publishes them
        // as a single batch; a null string field is stored as a removal, so its getter then
        // returns its default.
        preferences.edit()
                .putBoolean("isLoggedIn", true)
                .putString("auth_token", r.token)
                .putInt("member_id", r.memberId)
                .putString("member_name", r.memberName)
                .putString("member_mobile", r.mobile)
                .putString("session_id", r.sessionId)
                .putString("wallet", r.wallet)
                .putString("status", r.memberStatus)
                .apply();
    }

    // Settings and device_uuid stay.
    public void clearSession() {
        // Removing member_id makes getMemberId return 0 and removing wallet makes getWallet return
        // "0" until the next login; isLoggedIn is written as false rather than removed, though
        // both read as false.
        preferences.edit()
                .remove("auth_token").remove("member_id").remove("member_name").remove("member_mobile")
                .remove("session_id").remove("wallet").remove("status")
                .putBoolean("isLoggedIn", false)
                .apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("isLoggedIn", false);
    }

    public String getAuthToken() {
        return preferences.getString("auth_token", "");
    }

    public int getMemberId() {
        return preferences.getInt("member_id", 0);
    }

    public String getMemberName() {
        return preferences.getString("member_name", "");
    }

    public String getMemberMobile() {
        return preferences.getString("member_mobile", "");
    }

    public String getMobileNo() {
        return getMemberMobile();
    }

    public String getSessionId() {
        return preferences.getString("session_id", "");
    }

    public String getWallet() {
        return preferences.getString("wallet", "0");
    }

    public void saveWallet(String wallet) {
        preferences.edit().putString("wallet", wallet).apply();
    }

    public String getStatus() {
        return preferences.getString("status", "");
    }

    public void setStatus(String status) {
        preferences.edit().putString("status", status).apply();
    }

    // Made once and kept across logins.
    public String getDeviceUuid() {
        String uuid = preferences.getString("device_uuid", "");
        // An empty stored value counts as absent, so the first call stores a new random version 4
        // UUID; because apply() updates memory at once, a second call made right away reads the
        // same id.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("device_uuid", uuid).apply();
        }
        return uuid;
    }

    public String getHomeGame() {
        // With nothing stored the home game is "delhi", the value LoginTest expects after the
        // no-connection retry.
        return preferences.getString("home_game", "delhi");
    }

    // ── Settings from the server ────────────────────────────────────────

    public void saveSettings(String waNo, String supportLink, String appName, String logoUrl, String marqueNotice,
                             boolean delhiActive, boolean mumbaiActive, int minDeposit, int maxDeposit,
                             int minWithdrawl, int maxWithdrawl, String withdrawlStartTime, String withdrawlEndTime,
                             String shareText, String shareLink, boolean referActive, String videoUrl,
                             boolean showWinners, int winnersShowMinutes) {
        // All nineteen values go in one batch that never touches isLoggedIn or the session keys;
        // the key names, including the spelling withdrawl, are the ones readers use, as WalletTest
        // writes min_withdrawl directly.
        preferences.edit()
                .putString("wa_no", waNo)
                .putString("support_link", supportLink)
                .putString("app_name", appName)
                .putString("logo_url", logoUrl)
                .putString("marque_notice", marqueNotice)
                .putBoolean("delhi_active", delhiActive)
                .putBoolean("mumbai_active", mumbaiActive)
                .putInt("min_deposit", minDeposit)
                .putInt("max_deposit", maxDeposit)
                .putInt("min_withdrawl", minWithdrawl)
                .putInt("max_withdrawl", maxWithdrawl)
                .putString("withdrawl_start_time", withdrawlStartTime)
                .putString("withdrawl_end_time", withdrawlEndTime)
                .putString("share_text", shareText)
                .putString("share_link", shareLink)
                .putBoolean("refer_active", referActive)
                .putString("video_url", videoUrl)
                .putBoolean("show_winners", showWinners)
                .putInt("winners_show_minutes", winnersShowMinutes)
                .apply();
    }

    // Records when the settings were last taken from the server.
    public void markSettingsSynced() {
        // Stores milliseconds since the epoch, so subtracting it from a later
        // System.currentTimeMillis() gives the settings' age in milliseconds.
        preferences.edit().putLong("settings_synced_at", System.currentTimeMillis()).apply();
    }

    public int getMaxBidSingle() {
        // Each limit returns 200 when its key has never been stored.
        return preferences.getInt("max_bid_amount_single", 200);
    }

    public int getMaxBidJodi() {
        return preferences.getInt("max_bid_amount_jodi", 200);
    }

    public int getMumbaiMaxBidAnk() {
        // Mumbai limits use the mumax_ prefix, so they are separate keys from the Delhi single and
        // jodi limits.
        return preferences.getInt("mumax_bid_ank", 200);
    }

    public int getMumbaiMaxBidJodi() {
        return preferences.getInt("mumax_bid_jodi", 200);
    }

    public int getMumbaiMaxBidPanna() {
        return preferences.getInt("mumax_bid_panna", 200);
    }

    public int getMumbaiMaxBidSangam() {
        return preferences.getInt("mumax_bid_sangam", 200);
    }

    // ── Bet limits of the betting screens ───────────────────────────────

    public int getJodiMaxBet() {
        // The betting-screen getters read the same keys as the ones above: this and getMaxBidJodi
        // both read max_bid_amount_jodi, so one stored value sets both.
        return preferences.getInt("max_bid_amount_jodi", 200);
    }

    public int getHarufMaxBet() {
        // Haruf shares max_bid_amount_single with getMaxBidSingle.
        return preferences.getInt("max_bid_amount_single", 200);
    }

    public int getSingleDigitMaxBet() {
        // Single digit shares mumax_bid_ank with getMumbaiMaxBidAnk, and Panna and Sangam below
        // likewise share their Mumbai keys.
        return preferences.getInt("mumax_bid_ank", 200);
    }

    public int getPannaMaxBet() {
        return preferences.getInt("mumax_bid_panna", 200);
    }

    public int getSangamMaxBet() {
        return preferences.getInt("mumax_bid_sangam", 200);
    }
}

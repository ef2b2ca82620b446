/*
 * Keeps application-wide state in static members, which any class can read. instance must be
 * assigned in onCreate before isConnected is called, because the check gets the system service
 * from it. pendingReason, loading and appKey are plain static fields with no locking.
 */
package com.clubmaster009.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Process-wide state: the connectivity checks, the "no connection" reason that BaseActivity turns
 * into NoConnectionActivity on a later resume, the start-up loading flag and the API key.
 */
public class GameApp extends Application {
    /** The running application, for static helpers that need a Context. */
    public static GameApp instance;
    /** "no_internet" or "server_down", or null when nothing is pending. */
    public static String pendingReason;
    /** True from process start until the login screen's start-up checks have answered. */
    public static boolean loading;
    public static String appKey;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loading = true;
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // False when there is no active network or when the connectivity service is unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        // Gives the same answer as isConnected().
        return isConnected();
    }

    public static void setPendingReason(String reason) {
        pendingReason = reason;
    }
}

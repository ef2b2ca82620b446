/*
 * Static lookup with no state of its own: each call opens the private GameAppPrefs file through
 * GameApp.instance and reads one string.
 */
package keys;

import android.content.Context;

import com.clubmaster009.app.GameApp;

// Reads a key stored in the app's preferences.
public final class PreferenceKeyHelper {
    private PreferenceKeyHelper() {
    }

    // The value stored under name, or null when there is none (or no application yet).
    public static String readKey(String name) {
        // Called before the application object exists, it returns null rather than throwing.
        if (name == null || GameApp.instance == null) return null;
        return GameApp.instance.getSharedPreferences("GameAppPrefs", Context.MODE_PRIVATE).getString(name, null);
    }
}

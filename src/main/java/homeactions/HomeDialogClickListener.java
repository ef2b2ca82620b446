/*
 * Handles button and item clicks for the home-screen dialogs, with the action code chosen at
 * construction. Codes 0 and 1 go to login, and 1 also clears the session first. Code 2 saves the
 * choice from the single-choice home-game dialog built in HomeClickListener. Any other code opens
 * the app's store page.
 */
package homeactions;


import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.home.HomeActivity;

public final class HomeDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int action;
    public HomeDialogClickListener(HomeActivity a, int action) { this.activity = a; this.action = action; }
    @Override public void onClick(android.content.DialogInterface d, int w) {
        switch(action) {
            case 0: // go to login, clearing the back stack
                // NEW_TASK|CLEAR_TASK replaces the whole task with login, so Back cannot return to
                // home; this case leaves the stored session as it is.
                activity.startActivity(new android.content.Intent(activity, LoginActivity.class)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)); break;
            case 1: // clear the session, then go to login
                // The session is cleared before login starts.
                activity.appPrefs.clearSession();
                activity.startActivity(new android.content.Intent(activity, LoginActivity.class)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)); break;
            case 2: { // "🏠 Default Home Page" Delhi Game / Mumbai Game
                // w is the index of the tapped item: 1 maps to "mumbai" and anything else (index
                // 0) to "delhi".
                String chosen = w == 1 ? "mumbai" : "delhi";
                // home_game_user_set records that the user picked this value.
                activity.appPrefs.preferences.edit().putString("home_game", chosen).putBoolean("home_game_user_set", true).apply();
                // A tap on a single-choice list item does not close the dialog by itself, so it is
                // dismissed here.
                d.dismiss();
                activity.showHome();
                android.widget.Toast.makeText(activity, (w == 1 ? "Mumbai Game" : "Delhi Game") + " set as home", android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
            default: // open the app's Play Store page, falling back to the web page
                // The market: scheme is tried first; if no app handles it, the https page is
                // opened, and a failure there is not caught.
                try { activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("market://details?id=" + activity.getPackageName()))); }
                catch (android.content.ActivityNotFoundException e) { activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))); }
                break;
        }
    }
}

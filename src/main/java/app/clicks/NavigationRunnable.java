/*
 * Performs one step chosen by mode against the captured host when run. Mode 2 calls the host's
 * reload. Every other mode starts a fixed activity with a plain intent that carries no extras or
 * flags, so the target opens on top of the current task.
 */
package app.clicks;

import android.content.Intent;

import com.clubmaster009.app.ui.home.HomeActivity;
import com.clubmaster009.app.ui.more.GameRatesActivity;
import com.clubmaster009.app.ui.more.TermsActivity;
import com.clubmaster009.app.ui.more.WatchVideoActivity;
import com.clubmaster009.app.ui.profile.BankDetailsActivity;
import com.clubmaster009.app.ui.profile.ProfileActivity;
import com.clubmaster009.app.ui.profile.UpiDetailsActivity;
import com.clubmaster009.app.ui.result.DelhiResultActivity;
import com.clubmaster009.app.ui.result.MumbaiResultActivity;

/** Deferred task that carries out a captured navigation step. */
public final class NavigationRunnable implements Runnable {

    /** Case selector. */
    public final int mode;
    /** Captured activity; methods determined by mode. */
    public final ActivityHost activity;

    /**
     * activity must be non-null, since every case calls a method on it without a check.
     */
    public NavigationRunnable(ActivityHost activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        int key = mode;
        switch (key) {
            // Each navigating case builds a new explicit Intent on every run, so running the same
            // instance twice starts the target twice.
            case 0 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, GameRatesActivity.class));
                return;
            }
            case 1 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, TermsActivity.class));
                return;
            }
            case 2 -> {
                activity.reload();
                return;
            }
            // Modes 3 and 4 both open HomeActivity, so either key leads to the same destination.
            case 3 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, HomeActivity.class));
                return;
            }
            case 4 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, HomeActivity.class));
                return;
            }
            case 5 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, ProfileActivity.class));
                return;
            }
            case 6 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, UpiDetailsActivity.class));
                return;
            }
            case 7 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, BankDetailsActivity.class));
                return;
            }
            case 8 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, WatchVideoActivity.class));
                return;
            }
            case 9 -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, DelhiResultActivity.class));
                return;
            }
            // Any mode outside 0 to 9, negative values included, lands here and opens
            // MumbaiResultActivity.
            default -> {
                ActivityHost host = activity;
                host.startActivity(new Intent(host, MumbaiResultActivity.class));
            }
        }
    }
}

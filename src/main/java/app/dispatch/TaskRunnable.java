/*
 * Runnable whose kind picks one of four small jobs. owner and arg carry the objects each job
 * needs, and their types must match the kind or the casts throw. checkServers is shared with
 * HomeTaskRunnable, which runs the same probe before switching the base URL.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import app.betting.views.GameGridAdapter;

import com.clubmaster009.app.model.ProfileResponse;
import com.clubmaster009.app.ui.profile.ProfileActivity;

import network.UrlCheckCallback;
import network.UrlUtils;

import profile.ProfileCallback;

import retrofit2.Response;

/**
 * kind 8 checks the servers on a background thread (arg is the UrlCheckCallback), 11 starts the
 * intent in arg from the games grid, 14 shows the profile reply's wallet, 18 ends the press
 * animation of the view in arg.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public TaskRunnable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * The app's two game servers, each kept only if it answers; the second is asked only when the
     * first doesn't.
     */
    static String[] checkServers() {
        String url = "https://api-one.example/native/game/";
        // An unreachable first server becomes null.
        if (!UrlUtils.isReachable(url)) url = null;
        String altUrl = "https://api-two.example/native/game/";
        // The second server is probed only when url is null. For example, if the first answers the
        // result is {url, null}. If only the second answers it is {null, altUrl}, and if neither
        // answers it is {null, null}.
        if (url != null || !UrlUtils.isReachable(altUrl)) altUrl = null;
        return new String[]{url, altUrl};
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                String[] servers = checkServers();
                // The first server counts as the primary one.
                ((UrlCheckCallback) arg).onResult(servers[0], servers[1], servers[0] != null);
                break;
            }
            case 11:
                ((GameGridAdapter) owner).activity.startActivity((Intent) arg);
                break;
            case 14: {
                ProfileActivity activity = ((ProfileCallback) owner).activity;
                // A late reply for a profile screen that is closing is ignored.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                if (activity.walletText != null)
                    activity.walletText.setText("₹ " + ((ProfileResponse) ((Response) arg).body()).wallet);
                break;
            }
            case 18:
                ((View) arg).clearAnimation();
                break;
        }
    }
}

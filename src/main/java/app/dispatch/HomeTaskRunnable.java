/*
 * Runnable with two jobs, chosen by kind. Kind 8 probes the servers with
 * TaskRunnable.checkServers, points ApiClient at the one that answered and reports to the listener
 * in arg. Kind 12 builds and shows a non-cancelable update dialog on owner, which must be a
 * HomeActivity. Any other kind does nothing.
 */
package app.dispatch;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.clubmaster009.app.ui.home.HomeActivity;

import config.ConfigResultListener;

import homeactions.HomeDialogClickListener;

import network.ApiClient;
import network.CompletionListener;

/**
 * kind 8 is the config sync run on the executor (arg is the listener of both the result and the
 * end); kind 12 shows the update dialog for the version in arg, on the UI thread.
 */
public final class HomeTaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public HomeTaskRunnable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                String[] servers = TaskRunnable.checkServers();
                // A server that answered becomes the base URL; with none the current one stays.
                if (servers[0] != null) ApiClient.setBaseUrlPrimary(servers[0]);
                else if (servers[1] != null) ApiClient.setBaseUrlFallback(servers[1]);
                ((ConfigResultListener) arg).onResult(servers[0], servers[1], servers[0] != null);
                ((CompletionListener) arg).onComplete();
                break;
            }
            case 12: {
                HomeActivity activity = (HomeActivity) owner;
                // A finishing or destroyed activity gets no dialog, since a window can no longer
                // be shown for it.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Update Available");
                AlertController.AlertParams params = builder.P;
                // The version in arg is placed into the message through string concatenation.
                params.mMessage = "A new version (" + arg + ") is available. Please update the app.";
                params.mCancelable = false;
                // The button opens the app's store page.
                builder.setPositiveButton("Update", new HomeDialogClickListener(activity, 3));
                builder.show();
                break;
            }
        }
    }
}

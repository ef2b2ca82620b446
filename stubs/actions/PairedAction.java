// Stand-in for ActivityRecreator's posted lambdas: kind 1 marks the token being relaunched, kind 2 unregisters the watch.
package actions;

import android.app.Application;

import compat.RecreateWatchCallbacks;

/**
 * Kind 1 sets first's token to second; other kinds unregister second from first.
 */
public final class PairedAction implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairedAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((RecreateWatchCallbacks) first).token = second;
                return;
            default:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreateWatchCallbacks) second);
                return;
        }
    }
}

// Stand-in for ActivityRecreator.LifecycleCheckCallbacks: watches one activity while it is relaunched.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateWatchCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    // the token being relaunched, set by PairedAction kind 1
    public Object token;

    public RecreateWatchCallbacks(Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty here; the library's version tracks start and destroy and queues a stop on pause.
     */
    @Override
    public void onActivityDestroyed(Activity destroyed) {
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }
}

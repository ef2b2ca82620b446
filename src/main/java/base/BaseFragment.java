/*
 * Adds one abstract hook, reload(), to the call-tracking fragment so that a shared refresh
 * listener can ask any subclass to fetch its data again.
 */
package base;

import app.ui.home.CallTrackingFragment;

/**
 * A fragment that records its calls so onDestroyView() can cancel the ones still running (as
 * CallTrackingFragment does), and reloads its data when pulled to refresh (a CallbackAdapter of any
 * kind but 4 as the refresh listener).
 */
public abstract class BaseFragment extends CallTrackingFragment {
    public abstract void reload();
}

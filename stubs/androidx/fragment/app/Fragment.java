// Stand-in for androidx.fragment.app.Fragment: a screen part whose host activity attaches and detaches it.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Host side: attach() creates the view through onCreateView() and adds it to the container;
 * detach() runs onDestroyView(), removes the view, runs onDestroy() and forgets the activity.
 */
public class Fragment {
    // set by the lifecycle methods, as the real "super was called" check
    public boolean mCalled;
    public final FragmentViewLifecycleOwner mViewLifecycleOwner = new FragmentViewLifecycleOwner();
    // saved view-registry state, handed to mViewLifecycleOwner's controller on restore
    public Bundle mSavedViewRegistryState;
    private Activity activity;
    private View view;

    /**
     * The host calls this directly and the view goes into the container at once, unlike the
     * library, which attaches fragments through FragmentManager transactions.
     */
    public void attach(Activity host, ViewGroup container) {
        activity = host;
        view = onCreateView(LayoutInflater.from(host), container);
        if (view != null) {
            container.addView(view);
        }
    }

    public void detach() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        onDestroy();
        activity = null;
    }

    public View getView() {
        return view;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    public boolean isAdded() {
        return activity != null;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Unlike the library's onCreateView, this takes no saved-state Bundle argument.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }
}

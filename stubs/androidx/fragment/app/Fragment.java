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
 * Host side: attach() creates the view through r() and adds it to the container; detach() runs
 * s() (view destroyed), removes the view, runs v() (destroyed) and forgets the activity.
 */
public class Fragment {
    // set by the lifecycle methods, as the real "super was called" check
    public boolean L;
    public final FragmentViewLifecycleOwner mViewLifecycleOwner = new FragmentViewLifecycleOwner();
    // saved view-registry state, handed to mViewLifecycleOwner's controller on restore
    public Bundle mSavedViewRegistryState;
    private Activity activity;
    private View view;

    public void attach(Activity host, ViewGroup container) {
        activity = host;
        view = r(LayoutInflater.from(host), container);
        if (view != null) {
            container.addView(view);
        }
    }

    public void detach() {
        s();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        v();
        activity = null;
    }

    public View getView() {
        return view;
    }

    // getActivity
    public Activity B() {
        return activity;
    }

    // requireContext
    public Context C() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    // startActivity
    public void H(Intent intent) {
        C().startActivity(intent);
    }

    // isAdded
    public boolean k() {
        return activity != null;
    }

    // getResources
    public Resources g() {
        return C().getResources();
    }

    // getString
    public String h(int resId) {
        return g().getString(resId);
    }

    // onCreateView
    public View r(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // onDestroyView
    public void s() {
        L = true;
    }

    // onDestroy
    public void v() {
        L = true;
    }
}

/*
 * Wraps one deferred step as a Runnable so it can be posted to a handler or run later. The
 * constructor stores an action code and a target, and run() switches on the code, casts the target
 * to the type that code expects and performs a single step on it. The steps cover the activity
 * menu and fully-drawn reporting, activity recreation across API levels, and showing the soft
 * keyboard. They also cover fragment transition and saved-state completion, process lifecycle
 * pause and stop, the login and register button pulses, side-sheet settling and text-field end
 * icons. Instances share no state; each run touches only its own target.
 */
package androidx.activity;

import actions.PairedAction;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.T_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.auth.RegisterActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import compat.ActivityRecreateHelper;
import compat.RecreateWatchCallbacks;
import drag.DragHelper;
import effects.PulseRepeatListener;
import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;
import functions.NoArgFunction;
import sheet.SheetSettlingTracker;
import transition.SeekState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/** Runs one of several deferred actions, picked by {@code h}, on the target {@code i}. */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(). It must match the type of i: a mismatched code and target fails
     * with ClassCastException.
     */
    public final int h;
    /**
     * The action's target, whose runtime type is fixed by h.
     */
    public final Object i;

    public DeferredAction(int action, Object target) {
        this.h = action;
        this.i = target;
    }

    @Override
    public final void run() {
        // Codes 3 and 15, and any code above 18, fall to the default branch, so their target must
        // be a TextInputLayout.
        switch (this.h) {
            case 0:
                ((ComponentActivity) i).invalidateMenu();
                return;
            case 1: {
                // Only the pending runnable is run and cleared; the executor itself stays in place
                // for later reports.
                ComponentActivity.ReportFullyDrawnExecutorImpl executor = (ComponentActivity.ReportFullyDrawnExecutorImpl) i;
                // The pending runnable is cleared only after it returns. If it throws, the field
                // stays set and a later run would call it again.
                Runnable pending = executor.currentRunnable;
                if (pending != null) {
                    pending.run();
                    executor.currentRunnable = null;
                }
                return;
            }
            case 2:
                FullyDrawnReporter.a((FullyDrawnReporter) i);
                return;
            case 4: {
                Activity activity = (Activity) i;
                // A finishing activity is skipped entirely, so neither recreate path runs for it.
                if (!activity.isFinishing()) {
                    // API 28 and up uses the plain recreate(). API 26 and 27 relaunch by
                    // reflection, and older levels call recreate() with the lifecycle watch
                    // installed.
                    int sdk = Build.VERSION.SDK_INT;
                    // For example, on API 30 this branch runs and none of the reflection below is
                    // touched. On API 25 relaunchByMethod is false, so only a perform-stop hook is
                    // needed.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Only on API 26 and 27 is a missing relaunch method a reason to skip the
                        // reflective path.
                        boolean relaunchByMethod = sdk == 26 || sdk == 27;
                        // Null when no relaunch method was found. On API 26 and 27 that alone
                        // sends the code to the plain recreate().
                        Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                        // Relaunch through the activity thread where the reflection hooks exist, else plain recreate()
                        if ((!relaunchByMethod || relaunchMethod != null)
                                && (ActivityRecreateHelper.performStopLegacyMethod != null
                                        || ActivityRecreateHelper.performStopMethod != null)) {
                            // Any Throwable here, including reflective access failures, drops
                            // through to the plain recreate() below.
                            try {
                                // A null token means the activity can't be addressed through the
                                // activity thread, so the code falls back to recreate().
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The watch callbacks are registered before the relaunch
                                        // starts, so the activity's lifecycle events during the
                                        // relaunch reach them.
                                        RecreateWatchCallbacks callbacks = new RecreateWatchCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        // The first PairedAction (mode 1) carries the callbacks
                                        // and the token. Because it is posted, not run here, it
                                        // executes on the main handler only after this method
                                        // returns.
                                        handler.post(new PairedAction(callbacks, token, 1));
                                        try {
                                            if (!relaunchByMethod) {
                                                // Below API 26 the plain recreate() is still used,
                                                // but with the watch callbacks registered around it.
                                                activity.recreate();
                                            } else {
                                                // The relaunch method is called reflectively with a
                                                // fixed argument list. Its parameter count and order
                                                // must match that method's signature, or invoke
                                                // throws and the plain recreate() runs instead.
                                                relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0,
                                                        Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            }
                                        } finally {
                                            // This is posted in finally, so the second action is
                                            // queued even when the relaunch throws.
                                            handler.post(new PairedAction(application, callbacks, 2));
                                        }
                                        // This return skips the fallback; recreate() must not run
                                        // a second time after a relaunch was started.
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the hooks are missing, the token or thread is null, or
                        // reflection failed.
                        activity.recreate();
                    }
                }
                return;
            }
            case 5: {
                View view = (View) i;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            }
            case 6: {
                SeekState seekState = (SeekState) i;
                // A SeekState without a cancel action leaves nothing to do.
                NoArgFunction cancelAction = (NoArgFunction) seekState.cancelAction;
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
                return;
            }
            case 7: {
                ArrayList views = (ArrayList) i;
                // 4 is View.INVISIBLE, so the listed views are hidden but keep their layout space.
                FragmentTransition.setViewVisibility(4, views);
                return;
            }
            case 8: {
                DefaultSpecialEffectsController.TransitionEffect controller = (DefaultSpecialEffectsController.TransitionEffect) i;
                // This message is logged only when verbose logging is on for the tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Each entry of transitionInfos is notified once with the same controller.
                Iterator iterator = controller.transitionInfos.iterator();
                while (iterator.hasNext()) {
                    ((SpecialEffectsController.Operation) ((DefaultSpecialEffectsController.TransitionInfo) iterator.next()).operation).completeEffect(controller);
                }
                return;
            }
            case 9: {
                Fragment fragment = (Fragment) i;
                // The fragment's saved view-registry state is restored into the registry
                // controller of its view lifecycle owner.
                fragment.mViewLifecycleOwner.mSavedStateRegistryController.performRestore(fragment.mSavedViewRegistryState);
                // Cleared after being handed to performRestore, so the same value is never passed twice.
                fragment.mSavedViewRegistryState = null;
                return;
            }
            case 10: {
                Iterator iterator = ((T_2) i).n.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    throw null;
                }
                return;
            }
            case 11: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) i;
                // ON_PAUSE is dispatched only when i is zero.
                if (owner.i == 0) {
                    // Marks that the pause was sent; the stop check below reads this flag.
                    owner.j = true;
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs h at zero and j already set, so a stop is never sent before a
                // pause.
                if (owner.h == 0 && owner.j) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // Records that the stop was sent.
                    owner.k = true;
                }
                return;
            }
            case 12: {
                LoginActivity activity = (LoginActivity) i;
                // A missing button skips the animation without error.
                Button button = (Button) activity.findViewById(R.id.btn_login);
                if (button != null) {
                    // Each axis grows by 4% and returns over 900 ms. Both axes run together, so
                    // the button keeps its aspect ratio.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(button, "scaleX", new float[]{1.0F, 1.04F, 1.0F});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(button, "scaleY", new float[]{1.0F, 1.04F, 1.0F});
                    scaleX.setDuration(900L);
                    scaleY.setDuration(900L);
                    AnimatorSet set = new AnimatorSet();
                    // Both scale animators start at once and share the set's interpolator. The set
                    // is handed to the listener together with a flag, 0 here for the login screen.
                    set.playTogether(scaleX, scaleY);
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    set.addListener(new PulseRepeatListener(set, 0));
                    set.start();
                }
                return;
            }
            case 13: {
                RegisterActivity activity = (RegisterActivity) i;
                // This is the same pulse as case 12. Only the listener's flag differs.
                Button button = (Button) activity.findViewById(R.id.btn_register);
                if (button != null) {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(button, "scaleX", new float[]{1.0F, 1.04F, 1.0F});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(button, "scaleY", new float[]{1.0F, 1.04F, 1.0F});
                    scaleX.setDuration(900L);
                    scaleY.setDuration(900L);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(scaleX, scaleY);
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    set.addListener(new PulseRepeatListener(set, 1));
                    set.start();
                }
                return;
            }
            case 14:
                ((CarouselLayoutManager) i).o0();
                return;
            case 16: {
                SheetSettlingTracker tracker = (SheetSettlingTracker) i;
                // The flag is cleared first so that continueSettlingToState can post this runnable
                // again.
                tracker.settlingPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.sheetBehavior;
                // A null helper skips the settle step and goes straight to the state check.
                DragHelper dragHelper = behavior.viewDragHelper;
                // While the drag helper is still settling, another settle step is requested toward
                // the same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                }
                return;
            }
            case 17:
                ((ClearTextIconDelegate) i).animateIcon(true);
                return;
            case 18: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) i;
                // The popup state is read once, so the checked icon and the stored flag always
                // agree.
                boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
                // The end icon's checked state mirrors whether the dropdown is open. The stored
                // value is the last state seen.
                delegate.setEndIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            }
            default:
                ((TextInputLayout) i).editText.requestLayout();
                return;
        }
    }
}

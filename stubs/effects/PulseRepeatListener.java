// Stand-in for the button-pulse animator listener: starts the pulse again each time it ends (kind 0 login, 1 register).
package effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class PulseRepeatListener extends AnimatorListenerAdapter {
    public final AnimatorSet set;
    public final int kind;

    public PulseRepeatListener(AnimatorSet set, int kind) {
        this.set = set;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        set.start();
    }
}

/*
 * Counts down on NoConnectionActivity's retry button in one-second steps and enables the button
 * again when the time runs out.
 */
package app.clicks;

import android.os.CountDownTimer;

import com.clubmaster009.app.ui.NoConnectionActivity;

public final class RetryCountdownTimer extends CountDownTimer {
    public final NoConnectionActivity activity;

    public RetryCountdownTimer(NoConnectionActivity activity, long millis) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.retryButton.setEnabled(true);
        activity.retryButton.setText("Retry");
    }

    @Override
    public final void onTick(long ms) {
        // Rounds up: 2500 ms left shows 3s, and the last tick shows 1s, never 0s.
        long s = (ms / 1000) + 1;
        activity.retryButton.setText("Retry (" + s + "s)");
    }
}

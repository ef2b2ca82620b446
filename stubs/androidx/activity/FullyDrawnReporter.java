// Stand-in for androidx.activity.FullyDrawnReporter: records that the activity reported itself fully drawn.
package androidx.activity;

public final class FullyDrawnReporter {
    public boolean reported;

    // the body of its report runnable
    public static void a(FullyDrawnReporter reporter) {
        reporter.reported = true;
    }
}

// Stand-in for androidx.activity.FullyDrawnReporter: records that the activity reported itself fully drawn.
package androidx.activity;

public final class o_2 {
    public boolean reported;

    public static void a(o_2 reporter) {
        reporter.reported = true;
    }
}

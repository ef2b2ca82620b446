// Stand-in for ComponentActivity's report-fully-drawn executor: the runnable waiting to run, in i.
package androidx.activity;

public final class n_2 {
    public Runnable i;
}

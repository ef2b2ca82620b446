// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: counters and flags of the app-wide lifecycle.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    // h: started activities, i: resumed activities; j: pause sent, k: stop sent
    public int h;
    public int i;
    public boolean j;
    public boolean k;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}

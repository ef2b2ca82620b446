// Stand-in for androidx.lifecycle.Lifecycle: its Event, the events sent here.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}

// Stand-in for androidx.lifecycle.LifecycleRegistry: remembers the last lifecycle event handled.
package androidx.lifecycle;

public final class LifecycleRegistry extends Lifecycle {
    public Event event;

    public void handleLifecycleEvent(Event event) {
        this.event = event;
    }
}

// Stand-in for androidx.lifecycle.LifecycleRegistry: remembers the last lifecycle event handled.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public m_2 event;

    // handleLifecycleEvent
    public void e(m_2 event) {
        this.event = event;
    }
}

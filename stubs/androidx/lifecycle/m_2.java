// Stand-in for androidx.lifecycle.Lifecycle.Event: the events sent here.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}

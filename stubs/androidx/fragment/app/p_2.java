// Stand-in for a fragment TransitionInfo: the operation it belongs to in h.
package androidx.fragment.app;

public final class p_2 {
    public o0_2 h;
}

// Stand-in for a transition seek state: the cancel callback in cancelAction.
package transition;

public final class SeekState {
    public Object cancelAction;
}

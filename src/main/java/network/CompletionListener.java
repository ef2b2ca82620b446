/*
 * A callback with a single method, onComplete, which takes no arguments.
 */
package network;

public interface CompletionListener {
    void onComplete();
}

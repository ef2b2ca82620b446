/*
 * Holds one shared cached thread pool, created when the class loads.
 */
package network;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The background executor of the URL checks and the config sync.
public final class ExecutorHolder {
    /**
     * A cached pool starts threads as needed and reuses idle ones, so blocking checks never wait
     * behind each other.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}

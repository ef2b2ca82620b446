/*
 * A Runnable whose run switches on kind. Only kind 4 does any work: it checks url and passes the
 * answer to the callback.
 */
package network;

/**
 * Kind 4: the login screen's server check. On the executor's thread it asks url and hands the
 * answer to the callback once: url when the server answered, null otherwise.
 */
public final class ServerCheckRunnable implements Runnable {
    public final String key;
    public final String url;
    public final UrlCallback callback;
    public final int kind;

    public ServerCheckRunnable(String key, String url, UrlCallback callback, int kind) {
        this.key = key;
        this.url = url;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The callback runs on whatever thread runs this task, not on the main thread. Any other
        // kind returns without calling it.
        switch (kind) {
            case 4:
                callback.onUrlResult(UrlUtils.isReachable(url) ? url : null);
                break;
        }
    }
}

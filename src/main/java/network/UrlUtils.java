/*
 * Static helpers built on OkHttp's HttpUrl and HttpURLConnection. route moves a URL onto the
 * scheme, host and port given by the api.base.url system property. isReachable and isValid open a
 * connection to the routed URL and report whether any HTTP status came back. ApiClient also uses
 * route for its base URL.
 */
package network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

/** URL checks; they block, so they run on executor. */
public final class UrlUtils {
    public static final Executor executor = ExecutorHolder.executor;

    private UrlUtils() {
    }

    /**
     * With the setting api.base.url set, the URL's scheme, host and port are replaced by the
     * setting's and its path and query kept; unset, or for a URL that isn't http(s), it is returned
     * as it is.
     */
    public static String route(String url) {
        String to = System.getProperty("api.base.url");
        // A missing or empty property means no rewriting.
        if (url == null || to == null || to.isEmpty()) return url;
        HttpUrl from = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(to);
        if (from == null || base == null) return url;
        // Example: a property with scheme http, host localhost and port 8080 turns an https URL on
        // port 443 with path /native/app/ into an http URL on port 8080 with the same path.
        return from.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    // An http(s) URL whose server answers.
    public static boolean isValid(String url) {
        // The parse check rejects a non-http(s) string before any connection is tried.
        return url != null && HttpUrl.parse(url) != null && isReachable(url);
    }

    // True when a request to the URL gets any HTTP answer.
    public static boolean isReachable(String url) {
        String target = route(url);
        if (target == null) return false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            // Ten seconds each for connect and read, so a dead host can block the calling thread
            // for about twenty seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                // Any status counts as reachable, including 404 or 500; only a connection error or
                // a timeout gives false.
                connection.getResponseCode();
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}

/*
 * Keeps one lazily built Retrofit service and the two URLs it may use. Every static method
 * synchronizes on ApiClient.class, so building and dropping the service never interleave. The
 * chosen URL passes through UrlUtils.route, so the same system property that redirects the URL
 * checks also redirects this service.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the app's server. The base URL is the primary one when set, else the fallback,
 * else the app's own host; the service is built on first use and again after any change.
 */
public final class ApiClient {
    // The key read by ServerUrlLoader (inside synchronized (ApiClient.class)); null reads again.
    public static String cachedKey;

    private static String baseUrlPrimary;
    private static String baseUrlFallback;
    private static ApiService service;

    private ApiClient() {
    }

    public static synchronized ApiService service() {
        if (service == null) {
            // Primary wins over fallback whatever order they were set in. Example: a null primary
            // with a fallback set gives the fallback, and both null give the built-in host.
            String base = baseUrlPrimary != null ? baseUrlPrimary
                    : baseUrlFallback != null ? baseUrlFallback : "https://primary-host.example/native/app/";
            // Replies are delivered on the main thread.
            service = new Retrofit.Builder()
                    .baseUrl(UrlUtils.route(base))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        // Callers that hold an earlier instance keep its base URL; only later service() calls see
        // a change.
        return service;
    }

    public static synchronized void setBaseUrlPrimary(String url) {
        // Setting null also drops the service, so the next build moves on to the fallback or the
        // built-in host.
        baseUrlPrimary = url;
        service = null;
    }

    public static synchronized void setBaseUrlFallback(String url) {
        baseUrlFallback = url;
        service = null;
    }

    // The next call builds the service again.
    public static synchronized void reset() {
        service = null;
    }
}

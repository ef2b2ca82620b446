/*
 * Callback that receives a checked URL, a second URL, and whether the first one is the primary.
 */
package network;

public interface UrlCheckCallback {
    // primary tells whether url is the primary server (setBaseUrlPrimary) or a fallback.
    void onResult(String url, String altUrl, boolean primary);
}

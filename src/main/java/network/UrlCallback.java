/*
 * Callback with a single method that receives the result of a URL check.
 */
package network;

public interface UrlCallback {
    // url is null when no server answered.
    void onUrlResult(String url);
}

/*
 * Callback interface that delivers a result string, a detail string and a flag through onResult.
 */
package config;

public interface ConfigResultListener {
    void onResult(String result, String detail, boolean flag);
}

/*
 * Receives the reply data for one bridge call.
 */
package webview.bridge;

public interface ResponseCallback {
    void onResult(Object data);
}

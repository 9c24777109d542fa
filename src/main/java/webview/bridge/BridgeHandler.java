/*
 * Native handler for a named call from the page. The callback is null when the page sent no
 * callbackId.
 */
package webview.bridge;

public interface BridgeHandler {
    void handle(Object data, ResponseCallback callback);
}

/*
 * Delivers data to the ResultCallback registered under callbackId. The callback is removed from
 * the registry first, so it runs at most once, and nothing happens if no callback is registered.
 */
package webview.bridge;

public class CallbackDispatcher implements Runnable {
    public final WebBridge.CallbackRegistry registry;
    public final String callbackId;
    public final String data;

    public CallbackDispatcher(WebBridge.CallbackRegistry registry, String callbackId, String data) {
        this.registry = registry;
        this.callbackId = callbackId;
        this.data = data;
    }

    @Override
    public void run() {
        WebBridge.ResultCallback callback = registry.callbacks.remove(callbackId);
        if (callback != null) {
            callback.onMessage(data);
        }
    }
}

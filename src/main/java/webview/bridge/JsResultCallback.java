/*
 * Passes a WebView script result to a ResultCallback.
 */
package webview.bridge;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback<String> {
    public final WebBridge.ResultCallback callback;
    public final WebBridge bridge;

    public JsResultCallback(WebBridge bridge, WebBridge.ResultCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        if (callback != null) {
            // A quoted result has its outer quotes stripped and every backslash removed, so
            // "{\"a\":1}" with its quotes becomes {"a":1}.
            if (value != null && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1).replaceAll("\\\\", "");
            }
            callback.onMessage(value);
        }
    }
}

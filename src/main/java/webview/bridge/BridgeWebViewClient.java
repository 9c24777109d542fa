package webview.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that runs the WebBridge of its WebView: it injects the page side of the bridge when
 * a page has finished loading and takes the bridge's own URLs.
 */
public class BridgeWebViewClient extends WebViewClient {
    public final WebBridge bridge;

    public BridgeWebViewClient(WebView webView, BridgeHandler handler) {
        this.bridge = new WebBridge(webView, handler);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        bridge.registerHandler(handlerName, handler);
    }

    public void setJsBridge(jsbridge.BridgeHandler handler) {
        bridge.setJsBridge(handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bridge.onPageFinished(view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (bridge.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}

/*
 * Holds a WebView and a URL so that bridge.shouldOverrideUrlLoading can be called later on
 * whichever thread runs this Runnable.
 */
package webview.bridge;

import android.webkit.WebView;

public class UrlLoadRunnable implements Runnable {
    public final WebBridge bridge;
    public final WebView view;
    public final String url;

    public UrlLoadRunnable(WebBridge bridge, WebView view, String url) {
        this.bridge = bridge;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        Thread.currentThread();
        bridge.shouldOverrideUrlLoading(this.view, this.url);
    }
}

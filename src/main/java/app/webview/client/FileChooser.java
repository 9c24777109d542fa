/*
 * Lets AppWebChromeClient hand a page's file request to AppWebViewManager.
 */
package app.webview.client;

import android.webkit.ValueCallback;

public interface FileChooser {

    void openChooser(ValueCallback callback, boolean acceptAll);
}

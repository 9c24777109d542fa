/*
 * Keeps link navigation inside the WebView by loading each requested URL in the same view.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callera.tvthumb.activity.SimpleWebViewActivity;

public class SimpleWebViewClient extends WebViewClient {
    public final SimpleWebViewActivity activity;

    public SimpleWebViewClient(SimpleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the load was handled here, so it does not start a second
        // navigation of its own.
        return true;
    }
}

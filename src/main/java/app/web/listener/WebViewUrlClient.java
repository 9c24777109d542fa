package app.web.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selnovel.common.web.WebViewActivity;

public class WebViewUrlClient extends WebViewClient {

    public final WebViewActivity activity;

    public WebViewUrlClient(WebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in this same WebView, and true is returned so the WebView does not
        // load it a second time.
        view.loadUrl(url);
        return true;
    }
}

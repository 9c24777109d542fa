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
        // Every link is loaded in this same WebView, and the base method's return value is passed
        // through.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}

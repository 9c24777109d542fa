package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;

import app.listeners.H5AppInfoProvider;
import app.listeners.H5BridgeHandler;
import app.web.PortalUrls;
import app.webview.client.AppWebViewManager;
import jsbridge.AppInfoHandler;
import jsbridge.UserHandler;

/**
 * H5 page screen (VIP pay, card exchange, about, H5 games): the page in the "url" extra is shown
 * in a WebView set up by AppWebViewManager, with the JS bridge modules app_info (H5AppInfoProvider),
 * user (H5BridgeHandler) and run_time.
 */
public class H5Activity extends MBaseActivity {

    public static final String EXTRA_URL = "url";
    public static final int FILE_CHOOSER_REQUEST = 0xffff;

    /** Pay page; replaced by the server config (ThumbGlobalConfig). */
    public static String VIP_PAY_URL = "https://www.portal.example/pay#/?scenes=0&form=dmg";
    /** VIP card exchange page; replaced by the server config (ThumbGlobalConfig). */
    public static String VIP_EXCHANGE_URL = "https://portal.example/embedded_pages/card_exchange?from=thumb&channel_code=92000037&version_code=1000";

    public WebView webView;
    public ProgressBar progressBar;
    public View errorView;
    public AppWebViewManager webViewManager;
    public String url;

    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /**
     * Id of the logged-in user as text, empty when nobody is logged in. (Not getUserId(): Context has
     * a hidden int getUserId().)
     */
    public String getLoginUserId() {
        AccessTokenResp resp = AccessTokenResp.getAccessTokenResp();
        return resp == null ? "" : String.valueOf(resp.getUser_id());
    }

    public String getAccessToken() {
        return AccessTokenResp.getAccessToken();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        errorView = findViewById(R.id.tv_load_failed);

        webViewManager = new AppWebViewManager(webView);
        webViewManager.webViewClient.progressBar = progressBar;
        webViewManager.webViewClient.errorView = errorView;
        webViewManager.chromeClient.progressBar = progressBar;
        webViewManager.setJsBridge(new AppInfoHandler(new H5AppInfoProvider(this)));
        webViewManager.setJsBridge(new UserHandler(new H5BridgeHandler(this)));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            finish();
            return;
        }
        webViewManager.loadUrl(PortalUrls.rebase(url));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && webViewManager != null && webViewManager.fileCallback != null) {
            webViewManager.fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            webViewManager.fileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows a web page in a WebView under a CToolBar. initView wires the bar, the page settings and
 * the WebViewUrlClient. initData reads the "title" and "url" extras and loads the address after
 * passing it through PortalUrls.rebase. A back press first walks back through the WebView's
 * history before it closes the screen.
 */
package com.selnovel.common.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.library.view.CToolBar;

import app.web.PortalUrls;
import app.web.listener.WebToolBarListener;
import app.web.listener.WebViewUrlClient;

/**
 * Web page of the "url" extra under a toolbar showing the "title" extra; links open in the same
 * WebView.
 */
public class WebViewActivity extends MBaseActivity {

    public CToolBar toolBar;
    public WebView webView;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        toolBar = findViewById(R.id.cToolBar);
        webView = findViewById(R.id.web_view);
        toolBar.setShowBack(true);
        toolBar.setToolBarListener(new WebToolBarListener(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewUrlClient(this));
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing title shows an empty title, and a missing url leaves the WebView blank.
        toolBar.setCenterText(title == null ? "" : title);
        if (url != null) {
            webView.loadUrl(PortalUrls.rebase(url));
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back; the screen closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the base teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}

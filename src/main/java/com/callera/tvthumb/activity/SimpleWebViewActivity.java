/*
 * Shows a plain web page under a title. start and openWebPage put the title and url extras.
 * initView enables JavaScript and DOM storage and installs SimpleWebViewClient. initData sets the
 * title and loads the rebased url. Back walks the page history before closing, and the WebView is
 * destroyed with the screen.
 */
package com.callera.tvthumb.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;

import app.listeners.SimpleWebViewClient;
import app.web.PortalUrls;

/**
 * Plain web page (agreements, privacy policy) under a title: the "title" and "url" extras.
 */
public class SimpleWebViewActivity extends MBaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public TextView tvTitle;
    public WebView webView;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /**
     * Same as start.
     */
    public static void openWebPage(Activity activity, String title, String url) {
        start(activity, title, url);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_simple_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new SimpleWebViewClient(this));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing title shows as empty text. A missing url leaves the screen open with no page
        // loaded.
        tvTitle.setText(title == null ? "" : title);
        if (url != null) {
            webView.loadUrl(PortalUrls.rebase(url));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and closes the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}

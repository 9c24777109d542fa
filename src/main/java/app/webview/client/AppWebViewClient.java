/*
 * Decides which link navigations leave the WebView for other apps, and mirrors page loading in an
 * optional progress bar, title view and error view. shouldOverrideUrlLoading hands each URL to
 * handleUrl, which lets the WebView load web and inline schemes and turns the rest into intents,
 * with a market search as fallback when nothing resolves. onPageStarted clears loadFailed,
 * onReceivedError sets it, and onPageFinished reads it to show either the page or the error view,
 * so one load relies on that order. HTTP auth reuses saved credentials, and any SSL error cancels
 * the load.
 */
package app.webview.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.net.util.Logger;
import cn.egame.terminal.sdk.webview.R;
import webview.bridge.BridgeHandler;
import webview.bridge.BridgeWebViewClient;

import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class AppWebViewClient extends BridgeWebViewClient implements WebClientMarker {

    /**
     * Matches http, https and file URLs and the inline, data, about and javascript schemes,
     * which the WebView loads itself.
     */
    public static final Pattern SUPPORTED_URL_PATTERN = Pattern
            .compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|javascript):)(.*)");
    public WebView webView;
    /**
     * Reset in onPageStarted for each load; once an error arrives, the finished page is hidden
     * behind errorView.
     */
    public boolean loadFailed = false;
    public ProgressBar progressBar;
    public TextView titleView;
    public View errorView;


    public AppWebViewClient(WebView webView) {
        this(webView, null);
    }

    public AppWebViewClient(WebView webView, BridgeHandler handler) {
        super(webView, handler);
        this.webView = webView;
    }


    /**
     * Returns true only if some matching activity was resolved through a filter with at least one
     * data authority and at least one data path. A null or empty match list gives false, and a
     * match whose filter declares only a scheme is skipped.
     */
    public final boolean hasWebFilter(Intent intent) {
        PackageManager pm = webView.getContext().getPackageManager();
        List infos = pm.queryIntentActivities(intent, 64);

        if (infos != null && infos.size() != 0) {
            Iterator iterator = infos.iterator();

            ResolveInfo info;
            IntentFilter filter;
            // The do-while walks the matches until one filter passes or the iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                info = (ResolveInfo) iterator.next();
                filter = info.filter;
            } while (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0);

            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns true when the URL was handed to another app and the WebView must not load it.
     * Returns false when the WebView should load it itself or nothing could be started.
     */
    public final boolean handleUrl(String url) {
        Logger.warn("EgameWebViewClient", "url = " + url);

        if (SUPPORTED_URL_PATTERN.matcher(url).matches()) {
            Logger.warn("EgameWebViewClient", "check url false");
            return false;
        }

        Intent intent;

        try {
            // URI_INTENT_SCHEME reads "intent:" URIs with their package and extras; any other
            // scheme becomes a VIEW intent for the whole URI.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            Logger.warn("EgameWebViewClient", "Bad URI " + url + ": " + e.getMessage());
            return false;
        }

        Context context = webView.getContext();
        // No installed activity handles the intent, so the only way out is a market search for the
        // package it names.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Logger.warn("EgameWebViewClient", "resolveActivity");
            // 尝试在market中搜索
            String packagename = intent.getPackage();
            if (packagename != null) {
                intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pname:" + packagename));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Logger.info("EgameWebViewClient", "packagename=" + packagename);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return false;
                }
                Logger.warn("EgameWebViewClient", "startActivity");
                return true;
            }
            return false;
        }

        // Sanitize target
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // With component and selector cleared, resolution depends only on action, categories and
        // data, so the link cannot name a specific component.
        intent.setComponent(null);
        intent.setSelector(null);
        if (! hasWebFilter(intent)) {
            return false;
        }

        if (context instanceof Activity) {
            try {
                // startActivityIfNeeded returns false when the current activity is already the
                // best match, and then the URL is left to the WebView.
                if (((Activity) context).startActivityIfNeeded(intent, -1)) {
                    Logger.info("EgameWebViewClient", "startActivityIfNeeded");
                    return true;
                } else {
                    return false;
                }
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } else {
            context.startActivity(intent);
            return true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        webView.requestFocus();

        // On API 19 and up a non-empty page title fills the title view; if the load failed, the
        // failure text below replaces it.
        if (titleView != null && Build.VERSION.SDK_INT > 18 && !TextUtils.isEmpty(view.getTitle())) {
            titleView.setText(view.getTitle());
        }

        if (loadFailed) {
            if (titleView != null) {
                titleView.setText(R.string.egame_loading_failed);
            }

            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            // The WebView is hidden while the error view shows, and the next successful load
            // reverses both.
            webView.setVisibility(View.GONE);
        } else {

            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
        // Cleared before the load so an earlier page's error does not mark this one as failed.
        loadFailed = false;

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.debug("EgameWebViewClient", "装载url异常" + errorCode + description);
        // Only the flag changes here; the views switch later in onPageFinished.
        loadFailed = true;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {
        // Saved credentials for this host and realm are used only when the handler allows it and
        // both name and password are present. Otherwise the request is cancelled.
        String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
        if (handler.useHttpAuthUsernamePassword() && credentials != null && credentials.length == 2) {
            handler.proceed(credentials[0], credentials[1]);
        } else {
            handler.cancel();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // The load is cancelled before the dialog shows, so its cancel button only closes the
        // dialog.
        handler.cancel();
        AlertDialog.Builder b = new AlertDialog.Builder(webView.getContext());
        b.setMessage(R.string.notification_error_ssl_cert_invalid);
        b.setNegativeButton("cancel", null);
        b.create().show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // super runs first and its return value is dropped, so handleUrl alone decides the result.
        super.shouldOverrideUrlLoading(view, url);
        // handleUrl may start an activity, so it runs only once
        boolean handled = handleUrl(url);
        Logger.debug("EgameWebViewClient", "shouldOverrideUrlLoading check(url) = " + handled);

        return handled;
    }


}

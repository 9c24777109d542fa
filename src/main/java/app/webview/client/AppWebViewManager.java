/*
 * Wires a WebView to AppWebViewClient and AppWebChromeClient, configures its settings, and opens
 * the system file picker when the chrome client asks. The constructor does all setup, so both
 * clients exist before loadUrl, setUrlHandler or setJsBridge, which delegate to the WebView or its
 * client. openChooser stores the page's callback and the acceptAll flag before starting the
 * picker, and the picked result comes back to the hosting Activity's onActivityResult under
 * request code 0xffff.
 */
package app.webview.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.net.util.Logger;
import jsbridge.RunTimeHandler;
import webview.bridge.BridgeHandler;

public class AppWebViewManager implements WebClientMarker, FileChooser, WebHostMarker {

	public WebView webView;
	public AppWebViewClient webViewClient;
	public AppWebChromeClient chromeClient;
	/**
	 * Set only by openChooser, and only when the WebView's context is an Activity.
	 */
	public ValueCallback fileCallback;
	public boolean acceptAll = false;

	public AppWebViewManager(WebView webView) {
		this.webView = webView;
		configureWebView();
	}


	@SuppressWarnings("deprecation")
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	public final void configureWebView() {

        Context context = webView.getContext();

        webViewClient = new AppWebViewClient(webView);
        webView.setWebViewClient(webViewClient);
        chromeClient = new AppWebChromeClient(context);
        // The manager is its own FileChooser, so a page's file input ends up in openChooser.
        chromeClient.setFileChooser(this);
        webView.setWebChromeClient(chromeClient);

		WebSettings settings = webView.getSettings();


		settings.setBlockNetworkImage(false);

		// 设置支持javascript
		settings.setJavaScriptEnabled(true);

		// 支持本地文件(可读)
		settings.setAllowFileAccess(true);

		// 设置不可保存密码
		settings.setSavePassword(false);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// 设置缩放至屏幕的大小
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		// 设置字体大小
		settings.setTextSize(WebSettings.TextSize.NORMAL);

		settings.setSupportMultipleWindows(false);

		// 页面缩放至内容宽度
		settings.setLoadWithOverviewMode(true);

		// 启用应用缓存
		settings.setAppCacheEnabled(true);

		// 设置DOM Storage缓存
		settings.setDomStorageEnabled(true);

		settings.setJavaScriptEnabled(true);

		// 启用地理定位
		settings.setGeolocationEnabled(true);

		// 缓存大小
		settings.setAppCacheMaxSize(Long.MAX_VALUE);

		// 设置应用缓存的路径
		settings.setAppCachePath(context.getDir("cache", 0).getPath());

		// 设置数据库路径
		settings.setDatabasePath(context.getDir("db", 0).getPath());

		// 设置地理定位服务缓存路径
		settings.setGeolocationDatabasePath(context.getDir("gldb", 0).getPath());

		// 同步Cookie
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().sync();

		settings.setNeedInitialFocus(true);

		settings.setLightTouchEnabled(true);

		// Below API 17 the three named JavaScript interfaces are removed, and any Throwable is
		// printed instead of ending setup.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				webView.removeJavascriptInterface("searchBoxJavaBridge_");
				webView.removeJavascriptInterface("accessibility");
				webView.removeJavascriptInterface("accessibilityTraversal");
			} catch (Throwable tr) {
				tr.printStackTrace();
			}
		}

		webView.setDownloadListener(new AppDownloadListener(this, context));

		// A default RunTimeHandler is installed last, after the client it is passed to has been
		// created.
		setJsBridge(new RunTimeHandler(new RunTimeHandler.DefaultRunTimeInfo()));
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public void setUrlHandler(String url, BridgeHandler handler) {
        webViewClient.registerHandler(url, handler);
	}

	public void setJsBridge(jsbridge.BridgeHandler handler) {
        webViewClient.setJsBridge(handler);
	}



	@Override
	public void openChooser(ValueCallback callback, boolean acceptAll) {
		Context context = webView.getContext();
		// Without an Activity nothing can be started for a result, so the request is only logged
		// and the callback is not kept.
		if (context instanceof Activity) {
			fileCallback = callback;
			this.acceptAll = acceptAll;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			// The intent asks for any MIME type and openable content.
			i.setType("*/*");
			((Activity) context).startActivityForResult(
					Intent.createChooser(i, "文件选择"), 0xffff);
		} else {
			Logger.info("No Activity Object Found: \"mWebView.getContext()\" is a " + 
					context.getClass().getCanonicalName());
		}
	}
}

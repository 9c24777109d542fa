package app.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayHelper {

    private static final String PAY_WEBVIEW_TAG = "PayHelper.payWebView";

    /**
     * 跳转到支付宝网页支付
     *
     * @param activity the activity
     * @param payUrl   支付页面地址
     */
    public static void launchAlipay(FragmentActivity activity, String payUrl, boolean isWebUrl) {
        if (!isAlipayInstalled(activity)) {
            ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。");
            return;
        }
        // payUrl is URL-encoded so its own query characters stay inside the url parameter instead
        // of splitting the outer URI.
        Uri alipayIntentUri = Uri.parse("alipays://platformapi/startapp?appId=20000067&appClearTop=false&startMultApp=YES&url=" + URLEncoder.encode(payUrl));
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, alipayIntentUri);
        activity.startActivity(alipayIntent);
    }

    public static void loadPayPage(FragmentActivity activity, String payUrl) {
        // The tag lookup in the decor view lets repeated calls reuse the view added earlier
        // instead of stacking new ones.
        WebView webView = (WebView) activity.getWindow().getDecorView().findViewWithTag(PAY_WEBVIEW_TAG);
        if (webView == null) {
            webView = new WebView(activity);
            webView.setTag(PAY_WEBVIEW_TAG);
            // Added invisible at 0×0, since it only needs to run the page and its redirects, not
            // display them.
            webView.setVisibility(View.INVISIBLE);
            activity.addContentView(webView, new ViewGroup.LayoutParams(0, 0));
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // Settings and the client are applied on every call. A reused view therefore gets them
        // too, and its client is bound to the current activity.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new PayWebViewClient(activity));
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://www.play.cn");
        webView.loadUrl(payUrl, extraHeaders);
    }

    /**
     * 判断是否安装支付宝
     *
     * @param activity the activity
     * @return true 为已经安装
     */
    public static boolean isAlipayInstalled(Activity activity) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null component means no installed app handles the scheme.
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        return componentName != null;
    }
}

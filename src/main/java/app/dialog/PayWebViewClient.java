package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付页面WebViewClient，截取微信和支付宝的Url并交给对应客户端打开
 */
public final class PayWebViewClient extends WebViewClient {

    public final FragmentActivity activity;
    /**
     * Starts as a fixed site, then becomes the last payment-host URL loaded, so each such page
     * gets its predecessor as Referer.
     */
    public String referer = "https://www.play.cn";//微信打开ularl需要用到referer

    public PayWebViewClient(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        //处理微信和支付宝支付
        try {
            if(url.startsWith("weixin://") || url.startsWith("alipays://")){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                return true;
            }
        }catch (Exception e){
            if(url.startsWith("weixin://")){
                ToastUtils.showShort("未检测到微信客户端，请安装后重试。");
            }else if(url.startsWith("alipays://")){
                ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。");
            }
            return false;
        }
        if (url.contains("https://wx.tenpay.com")) {
            Map<String,String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", referer);
            webView.loadUrl(url,extraHeaders);
            referer = url;
            return true;
        }
        webView.loadUrl(url);
        return true;
    }

}

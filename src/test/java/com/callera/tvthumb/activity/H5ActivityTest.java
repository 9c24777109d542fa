/*
 * ShadowWebView renders no page, so these tests act as the page themselves. pageLoaded fires the
 * client's start and finish callbacks, synchronous bridge calls go straight to the JsBridge
 * registered under JS_BRIDGE_NAME, and callAsync replays the queue-message handshake the bridge
 * script performs. The app's answers are read back from the last JavaScript it evaluated, through
 * reply. Pages are opened from the settings tab, from the privacy screen in MGroupActivity, or by
 * an intent carrying EXTRA_URL, and loaded URLs are compared against root.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.fragment.SettingFragment;
import com.domoko.thumb.R;
import com.selnovel.common.base.MGroupActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.net.api.GameService;
import app.util.ClickUtils;
import standin.StandInServer;
import webview.bridge.JsBridge;
import webview.bridge.WebBridge;

/**
 * The pay page from the settings tab talks to the JS bridge (app_info, user, login); the
 * agreements open in SimpleWebViewActivity; unknown bridge calls and failed loads.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /**
     * The base from StandIn.start without its last character, the trailing slash, so root + "/pay"
     * contains a single slash.
     */
    private String root;

    @Before
    public void setUp() {
        String base = StandIn.start();
        root = base.substring(0, base.length() - 1);
        // Both flags are set because the tests build TVMainActivity directly and go straight to
        // its settings tab.
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
    }

    @Test
    public void payPageFromSettingsGetsAppInfoAndUserFromTheBridge() throws Exception {
        String phone = "13800000009";
        StandIn.login(phone);

        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        clickInSettings(main, R.id.btn_open_vip);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf(h5.webView);
        // The button loads the portal's pay page, with its scenes and form parameters after the
        // hash.
        assertEquals(root + "/pay#/?scenes=0&form=dmg", web.getLastLoadedUrl());
        // Reports the load before any bridge call is made, as a real page load would.
        pageLoaded(h5.webView);

        JsBridge sync = (JsBridge) web.getJavascriptInterface(WebBridge.JS_BRIDGE_NAME);
        // synResult returns a JSON string whose ext field carries the answer, here the version
        // name.
        assertEquals("1.1.20", new JSONObject(sync.synResult("app_info", "{\"method\":\"version_name\"}")).getString("ext"));

        JSONObject reply = callAsync(h5.webView, "user", "user_info");
        // cb_1 is the callbackId that callAsync puts in its queue, echoed back so the page can
        // match the reply.
        assertEquals("cb_1", reply.getString("responseId"));
        JSONObject user = reply.getJSONObject("responseData").getJSONObject("ext");
        assertEquals(String.valueOf(StandInServer.userIdOfPhone(phone)), user.getString("id"));
        // The token handed to the page is the activity's own access token.
        assertEquals(h5.getAccessToken(), user.getString("token"));
        // No VIP info was set for this phone, so vip_status answers false.
        assertFalse(callAsync(h5.webView, "user", "vip_status").getJSONObject("responseData").getBoolean("ext"));
    }

    @Test
    public void loginFromThePageAnswersThePageAndAMemberReadsAsVip() throws Exception {
        String phone = "13800000019";
        Intent intent = new Intent().putExtra(H5Activity.EXTRA_URL, root + "/pay");
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        pageLoaded(h5.webView);
        // login gets no immediate reply: the app opens the login dialog and answers only once the
        // login is done.
        assertNull(callAsync(h5.webView, "user", "login"));
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        StandIn.click(login.findViewById(R.id.tv_send_code));
        StandIn.waitUntil("the SMS code", () -> StandInServer.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.edit_code)).setText(StandInServer.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        StandIn.click(login.findViewById(R.id.btn_confirm));
        StandIn.waitUntil("the login", () -> !login.isShowing());
        // reply reads the script sent after the login, which answers the page's pending callback
        // with true.
        assertTrue(reply(h5.webView).getJSONObject("responseData").getBoolean("ext"));

        StandInServer.setVipInfo(StandInServer.userIdOfPhone(phone), 1, 1, System.currentTimeMillis() + 86_400_000L);
        // Fetches the VIP info just set on the server, so the next vip_status answer sees it.
        GameService.getInstance().getUserVipInfo().blockingFirst();
        assertTrue(callAsync(h5.webView, "user", "vip_status").getJSONObject("responseData").getBoolean("ext"));
    }

    @Test
    public void agreementFromThePrivacyPageOpensWithItsTitle() {
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        clickInSettings(main, R.id.item_setting_privacy_security);
        MGroupActivity group = Robolectric.buildActivity(MGroupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the group activity attach its fragment before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Zeroes the double-click guard so this click is not dropped for following the settings
        // click too closely.
        ClickUtils.lastClickTime = 0;
        group.findViewById(R.id.ll_thumb_privacy_protection_tips).performClick();
        Intent next = shadowOf(group).getNextStartedActivity();
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, next).setup().get();
        assertEquals("示例应用用户隐私政策", page.tvTitle.getText().toString());
        assertEquals(root + "/privacy", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void unknownBridgeCallsGetNoAnswerAndAFailedLoadShowsTheErrorViewUntilAPageLoads() throws Exception {
        Intent intent = new Intent().putExtra(H5Activity.EXTRA_URL, "https://www.portal.example/about");
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        ShadowWebView web = shadowOf(h5.webView);
        pageLoaded(h5.webView);

        JsBridge sync = (JsBridge) web.getJavascriptInterface(WebBridge.JS_BRIDGE_NAME);
        // pay is not a known module and free_vip is not a known method, and login is not answered
        // synchronously: each of these returns null.
        assertNull(sync.synResult("pay", "{\"method\":\"version_name\"}"));
        assertNull(sync.synResult("app_info", "{\"method\":\"free_vip\"}"));
        assertNull(sync.synResult("user", "{\"method\":\"login\"}"));
        // An unknown async call sends nothing back, so the last script is not a reply and
        // callAsync returns null.
        assertNull(callAsync(h5.webView, "app_info", "free_vip"));

        WebViewClient client = web.getWebViewClient();
        // A failed load followed by its finish leaves the error view shown and the WebView hidden.
        client.onReceivedError(h5.webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", root + "/about");
        client.onPageFinished(h5.webView, root + "/about");
        assertEquals(View.VISIBLE, h5.errorView.getVisibility());
        assertEquals(View.GONE, h5.webView.getVisibility());

        // A load with no error between its start and finish brings the WebView back.
        pageLoaded(h5.webView);
        assertEquals(View.GONE, h5.errorView.getVisibility());
        assertEquals(View.VISIBLE, h5.webView.getVisibility());
    }

    private static void clickInSettings(TVMainActivity main, int id) {
        // Page 3 of the pager is the settings tab; the idle lets its fragment be created.
        main.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment setting = null;
        // The last SettingFragment found is used; if none is found, assertNotNull fails before the
        // click can throw a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                setting = (SettingFragment) f;
            }
        }
        assertNotNull(setting);
        // Zeroed so the guard does not treat this as a repeated click.
        ClickUtils.lastClickTime = 0;
        setting.getView().findViewById(id).performClick();
    }

    /** What the WebView reports when the page it was given has loaded. */
    private static void pageLoaded(WebView webView) {
        // The callbacks name the URL the activity loaded last, and start comes before finish, as
        // in a real load.
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /**
     * Does what the page's bridge script does for callHandler(module, {method}, cb): signals its
     * queue, hands the queue to the fetch script's callback, and returns the reply the app sends
     * back to the page (null when it sends none).
     */
    private static JSONObject callAsync(WebView webView, String module, String method) throws Exception {
        ShadowWebView web = shadowOf(webView);
        // A queue holding one message, with empty params and the fixed callbackId cb_1 that the
        // tests assert on.
        String queue = "[{\"handlerName\":\"" + module + "\",\"data\":{\"method\":\"" + method
                + "\",\"params\":{}},\"callbackId\":\"cb_1\"}]";
        // The bridge's signal URL; the app answers it by evaluating the fetch script, which is
        // asserted next.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__");
        assertEquals("WebViewJavascriptBridge._fetchQueue();", web.getLastEvaluatedJavascript());
        // evaluateJavascript hands a string result to its callback JSON-encoded, in quotes with
        // inner quotes escaped, so JSONObject.quote puts the queue into that form.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(queue));
        return reply(webView);
    }

    /** The reply the app sent back to the page last, or null when its last script is no reply. */
    private static JSONObject reply(WebView webView) throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromJava('";
        // Any other last script, such as the fetch script when nothing followed it, means there
        // was no reply.
        if (!script.startsWith(prefix)) {
            return null;
        }
        // Drops the prefix and the closing three characters (quote, parenthesis, semicolon), then
        // unescapes quotes: _handleMessageFromJava('{\"a\":1}'); gives {"a":1}.
        return new JSONObject(script.substring(prefix.length(), script.length() - 3).replace("\\\"", "\""));
    }
}

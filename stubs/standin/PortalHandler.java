// Stand-in for the portal web server (https://portal.example and https://www.portal.example, which
// the app reaches through the "thumb.portal.url" setting): serves small HTML pages for the pay page,
// the agreements, the about page and the VIP card exchange. The pay, exchange and about pages talk to
// the app through its JS bridge (window.WebViewJavascriptBridge.callHandler(module,
// {method, params}, callback) and window.JsBridge.synResult(module, json)) with the modules
// app_info and user. Billing answers "unpaid"; card codes are never accepted.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PortalHandler implements HttpHandler {

    /** Script shared by the pages that use the bridge. */
    static final String BRIDGE_SCRIPT = "<script>\n"
            + "function connectBridge(cb){if(window.WebViewJavascriptBridge){cb(window.WebViewJavascriptBridge);}"
            + "else{document.addEventListener('WebViewJavascriptBridgeReady',function(){cb(window.WebViewJavascriptBridge);},false);}}\n"
            + "function callModule(module,method,cb){connectBridge(function(bridge){"
            + "bridge.callHandler(module,{method:method,params:{}},function(resp){cb(resp);});});}\n"
            + "function syncCall(module,method){if(!window.JsBridge){return null;}"
            + "var r=window.JsBridge.synResult(module,JSON.stringify({method:method,params:{}}));return r?JSON.parse(r):null;}\n"
            + "function show(id,text){document.getElementById(id).textContent=text;}\n"
            + "function loadUser(){callModule('user','user_info',function(resp){var u=resp&&resp.ext?resp.ext:{};"
            + "show('user',u.id?('用户ID：'+u.id):'未登录');document.getElementById('login').style.display=u.id?'none':'inline';});"
            + "callModule('user','vip_status',function(resp){show('vip',resp&&resp.ext===true?'会员：已开通':'会员：未开通');});}\n"
            + "function login(){callModule('user','login',function(resp){loadUser();});}\n"
            + "function loadAppInfo(){var v=syncCall('app_info','version_name');show('version','版本：'+(v?v.ext:'-'));"
            + "callModule('app_info','channel_id',function(resp){show('channel','渠道：'+(resp?resp.ext:'-'));});}\n"
            + "</script>\n";

    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        // Each plan button only shows the plan with 未支付 on the page, so no order is made and the
        // bridge is not called for it.
        PAGES.put("/pay", page("开通会员", BRIDGE_SCRIPT
                + "<p id=\"user\">正在读取用户…</p><button id=\"login\" style=\"display:none\" onclick=\"login()\">登录</button>\n"
                + "<p id=\"vip\">会员：-</p><p id=\"channel\">渠道：-</p><p id=\"version\">版本：-</p>\n"
                + "<ul><li><button onclick=\"pay('月度会员')\">月度会员 ¥15</button></li>"
                + "<li><button onclick=\"pay('连续包月')\">连续包月 ¥12</button></li>"
                + "<li><button onclick=\"pay('年度会员')\">年度会员 ¥128</button></li></ul>\n"
                + "<p id=\"result\"></p>\n"
                + "<p><a href=\"/app/vip/rules\">会员服务协议</a></p>\n"
                + "<script>function pay(plan){show('result',plan+'：未支付');}\n"
                + "loadUser();loadAppInfo();</script>"));
        // Any entered code is answered 兑换码无效 without a request, and an empty field asks for a
        // code.
        PAGES.put("/embedded_pages/card_exchange", page("会员兑换", BRIDGE_SCRIPT
                + "<p id=\"user\">正在读取用户…</p><button id=\"login\" style=\"display:none\" onclick=\"login()\">登录</button>\n"
                + "<p id=\"vip\">会员：-</p>\n"
                + "<p><input id=\"code\" placeholder=\"请输入兑换码\"> <button onclick=\"exchange()\">兑换</button></p>\n"
                + "<p id=\"result\"></p>\n"
                + "<script>function exchange(){var c=document.getElementById('code').value;"
                + "show('result',c?'兑换码无效':'请输入兑换码');}\nloadUser();</script>"));
        PAGES.put("/about", page("关于我们", BRIDGE_SCRIPT
                + "<p>示例应用：儿童动画、音频与小游戏。</p>\n"
                + "<p id=\"version\">版本：-</p><p id=\"channel\">渠道：-</p>\n"
                + "<script>loadAppInfo();</script>"));
        PAGES.put("/app/vip/rules", page("会员服务协议", agreement("会员服务协议")));
        PAGES.put("/vip/rules", page("会员服务协议", agreement("会员服务协议")));
        PAGES.put("/month/rules", page("会员连续包月服务协议", agreement("会员连续包月服务协议")));
        PAGES.put("/privacy", page("用户隐私政策", agreement("用户隐私政策")));
        PAGES.put("/support/app/ua", page("用户协议", agreement("用户协议")));
    }

    static String agreement(String name) {
        return "<p>本页是" + name + "的本地示例文本。</p>\n"
                + "<p>1. 使用本应用即表示您同意本协议。</p>\n"
                + "<p>2. 会员权益以页面说明为准。</p>\n"
                + "<p><a href=\"/privacy\">用户隐私政策</a> · <a href=\"/support/app/ua\">用户协议</a></p>";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head>\n<body>\n<h1>" + title + "</h1>\n" + body
                + "\n</body></html>\n";
    }

    /**
     * HttpServer matches contexts by path prefix, so a deeper path such as /pay/x also reaches
     * handle() and gets the 404 page.
     */
    public static void register(HttpServer server) {
        PortalHandler handler = new PortalHandler();
        for (String path : PAGES.keySet()) {
            server.createContext(path, handler);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // One trailing slash is cut, so /pay/ serves the /pay page, while the root path "/" is
        // left whole.
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String html = PAGES.get(path);
        byte[] body = (html != null ? html : page("404", "<p>页面不存在</p>")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

package app.listeners;

import com.callera.tvthumb.activity.H5Activity;

import jsbridge.f_2;

import e.e.a.b.z;
import app.dialog.ChangHongLogin;
import app.dialog.GameDialogs;
import app.dialog.LoginChecker;
import app.dialog.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class H5BridgeHandler implements f_2.a_2 {
    public final H5Activity activity;

    public H5BridgeHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2.b_2 callback) {
        z.a(H5Activity.tagFor(activity), new Object[]{"去登陆~~~~~~当前登录状态:" + UserSession.isLoggedIn()});
        // Supported devices use the login check, whose result is only logged. Other devices get
        // the login dialog, whose message ToastCallback shows.
        if (ChangHongLogin.isSupportedDevice()) {
            LoginChecker.checkLogin(H5Activity.activityOf(activity), true, (isLogin, e) -> {
                z.a(H5Activity.tagFrom(activity), new Object[]{"isLogin:" + isLogin});
            });
        } else {
            GameDialogs.showLoginDialog(H5Activity.activityFor(activity), false,
                    new ToastCallback(this));
        }
    }

    @Override
    public JSONObject b() {
        // The returned JSON holds only id and token. Channel code and scenes appear in the log but
        // are not returned.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("id", activity.getUserId());
        infoMap.put("token", activity.getAccessToken());

        final String tag = H5Activity.tagOf(activity);
        // The token is masked so it never reaches the log.
        z.a(tag, new Object[]{
                "getUserInfo~~ id: " + infoMap.get("id")
                        + " token: ***"
                        + " channelCode:" + "92000037" + " scenes:" + "0"
        });
        return new JSONObject(infoMap);
    }

    @Override
    public boolean a() {
        return false;
    }
}

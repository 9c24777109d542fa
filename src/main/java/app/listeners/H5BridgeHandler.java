/*
 * Answers a web page's user requests for the H5 activity. Login runs either the device login check
 * or the login dialog and reports back through the page's LoginCallback. getUserInfo packs the
 * activity's user id and token into JSON, and isVip reads the shared UserSession. ToastCallback
 * carries the dialog path back to the page's callback.
 */
package app.listeners;

import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;

import jsbridge.UserHandler;

import com.blankj.utilcode.util.LogUtils;
import app.dialog.ChangHongLogin;
import app.dialog.VipDialog;
import app.dialog.LoginChecker;
import app.dialog.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class H5BridgeHandler implements UserHandler.UserInfoProvider {
    public final H5Activity activity;

    public H5BridgeHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login(UserHandler.LoginCallback callback) {
        LogUtils.dTag(activity.TAG, "去登陆~~~~~~当前登录状态:" + UserSession.isLoggedIn());
        // Supported devices use the login check, other devices the login dialog (ToastCallback
        // shows its message); either hands the result on to the page's callback.
        if (ChangHongLogin.isSupportedDevice()) {
            // With the second argument true, the result from the check is passed to the page
            // unchanged, whether login succeeded or not.
            LoginChecker.checkLogin(activity.fragmentActivity, true, (isLogin, e) -> {
                LogUtils.dTag(activity.TAG, "isLogin:" + isLogin);
                callback.onLogin(isLogin);
            });
        } else {
            // ToastCallback wraps the page's callback, and only its neutral outcome calls onLogin,
            // always with true.
            VipDialog.showLoginDialog(activity.fragmentActivity, false,
                    new ToastCallback(this, callback));
        }
    }

    @Override
    public JSONObject getUserInfo() {
        // The keys "id" and "token" form the JSON the page receives, and both values are read from
        // the activity on each call, so each call reflects the current login.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("id", activity.getLoginUserId());
        infoMap.put("token", activity.getAccessToken());

        final String tag = activity.TAG;
        // The token is masked, and the channel code and scene are logged as fixed literals, not
        // read from the map.
        LogUtils.dTag(tag, 
                "getUserInfo~~ id: " + infoMap.get("id")
                        + " token: ***"
                        + " channelCode:" + "92000037" + " scenes:" + "0"
        );
        return new JSONObject(infoMap);
    }

    @Override
    public boolean isVip() {
        ThumbUserInfo userInfo = UserSession.getUserInfo();
        // Both checks must pass, so a user flagged as VIP whose VIP is no longer valid is reported
        // as false.
        return userInfo.isVip() && userInfo.isVipValid();
    }
}

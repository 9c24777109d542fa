package app.fragment.handler;

import com.selnovel.common.api.RxObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import app.dialog.LoginChecker;
import app.dialog.UserSession;

/**
 * Called after the guest login started by ExitLoginAction; it logs the session state and
 * ignores both arguments.
 */
public class GuestLoginCallback implements LoginChecker.LoginCallback {

    public final RxObserver<Object> callbackHost;

    public GuestLoginCallback(RxObserver<Object> callbackHost) {
        this.callbackHost = callbackHost;
    }

    @Override
    public void onResult(boolean isLogin, boolean isGuest) {
        LogUtils.dTag("Morgan", "游客登陆成功。游客信息:" + GsonUtils.toJson(UserSession.getUserInfo()) + " isLogin:" + UserSession.isLoggedIn());
    }
}

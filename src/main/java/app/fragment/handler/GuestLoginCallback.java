package app.fragment.handler;

import com.selnovel.common.api.RxObserver;

import e.e.a.b.q;
import e.e.a.b.z;

import app.dialog.LoginChecker;
import app.dialog.UserSession;

/**
 * Called after the guest login started by ExitLoginAction; it passes session state to z.a and
 * ignores both arguments.
 */
public class GuestLoginCallback implements LoginChecker.LoginCallback {

    public final RxObserver<Object> callbackHost;

    public GuestLoginCallback(RxObserver<Object> callbackHost) {
        this.callbackHost = callbackHost;
    }

    @Override
    public void onResult(boolean isLogin, boolean isGuest) {
        z.a("Morgan", new Object[]{"游客登陆成功。游客信息:" + q.a(UserSession.getUserInfo()) + " isLogin:" + UserSession.isLoggedIn()});
    }
}

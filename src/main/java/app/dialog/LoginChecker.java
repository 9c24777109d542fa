/*
 * Treats a stored AccessTokenResp with a non-zero user id as logged in. The callback also gets
 * notLogin, the negation of the separate UserSession flag. When there is no token and launch is
 * true, ChangHongLoginBridgeActivity is started and handed the same callback.
 */
package app.dialog;

import android.app.Activity;

import com.callera.tvthumb.activity.ChangHongLoginBridgeActivity;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

public class LoginChecker {

    public interface LoginCallback {
        /**
         * 是否已经登录可以获取accessToken
         */
        void onResult(boolean hasAccessToken, boolean notLogin);
    }

    /**
     * 检查是否已有可用的accessToken
     *
     * @param launch 未登录时是否启动登录页
     * @return 是否登录
     */
    public static boolean checkLogin(Activity activity, boolean launch, LoginCallback callback) {
        AccessTokenResp tokenResp = AccessTokenResp.getAccessTokenResp();
        // A token object whose user id is 0 counts the same as having no token.
        if (tokenResp != null&& tokenResp.getUser_id()!=0) {
            if (callback != null)
                callback.onResult(true,!UserSession.isLoggedIn());
            return true;
        } else {
            if (callback != null)
                callback.onResult(false,!UserSession.isLoggedIn());
            // 需要启动登录
            if (launch) {
                ChangHongLoginBridgeActivity.start(activity, callback);

            }
            return false;
        }
    }


}

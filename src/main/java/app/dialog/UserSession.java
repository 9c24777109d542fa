/*
 * Stores the login flag, user info and VIP info in SPStaticUtils, the latter two as JSON. The
 * readers return a new empty object when nothing parses, so they never return null. Writers post
 * BusUtils events: "user_login_state_change" with the flag, and "user_info_update" after either
 * info save. logout resets all three and clears the stored access token.
 */
package app.dialog;

import com.callera.tvthumb.bean.resp.game.UserVipInfo;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;

public class UserSession {
    public static void setLoggedIn(boolean loggedIn) {
        SPStaticUtils.put(KEY_IS_LOGIN, loggedIn);
        // The event is posted with the new value even when it equals the stored one.
        BusUtils.post("user_login_state_change", loggedIn);
    }

    public static boolean isLoggedIn() {
        return SPStaticUtils.getBoolean(KEY_IS_LOGIN, false);
    }

    public static ThumbUserInfo getUserInfo() {
        ThumbUserInfo userInfo = GsonUtils.fromJson(SPStaticUtils.getString(KEY_USER_INFO), ThumbUserInfo.class);
        if (userInfo == null) {
            userInfo = new ThumbUserInfo();
        }
        return userInfo;
    }

    public static void saveUserInfo(ThumbUserInfo userInfo) {
        SPStaticUtils.put(KEY_USER_INFO, GsonUtils.toJson(userInfo));
        BusUtils.post("user_info_update");
        // The full user JSON is logged. The id sent to CrashReport is then read back from storage,
        // not taken from the argument.
        LogUtils.dTag("Morgan", "保存用户信息：" + GsonUtils.toJson(userInfo));
        //当前账号信息上传至Bugly
        CrashReport.setUserId(String.valueOf(getUserInfo().getId()));

    }

    public static UserVipInfo getVipInfo() {
        UserVipInfo vipInfo = GsonUtils.fromJson(SPStaticUtils.getString(KEY_VIP_INFO), UserVipInfo.class);
        if (vipInfo == null) {
            vipInfo = new UserVipInfo();
        }
        return vipInfo;
    }

    public static void saveVipInfo(UserVipInfo vipInfo) {
        SPStaticUtils.put(KEY_VIP_INFO, GsonUtils.toJson(vipInfo));
        BusUtils.post("user_info_update");
    }

    public static void logout() {
        // The flag goes false first, so login-state listeners fire before the info is blanked.
        // Each of the two saves below posts "user_info_update", so logout posts it twice.
        setLoggedIn(false);
        saveVipInfo(new UserVipInfo());
        saveUserInfo(new ThumbUserInfo());
        AccessTokenResp.clearAccessTokenResp();
    }


    /**
     * 本地存储中key常量
     */
    private static final String KEY_USER_INFO = "user_base_info";
    private static final String KEY_VIP_INFO = "user_vip_info";
    private static final String KEY_IS_LOGIN = "is_login";
}

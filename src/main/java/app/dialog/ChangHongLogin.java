/*
 * Wraps LoginState, built on the application context, to read the system account's login flag, tag
 * value, ids, phone, serial and token, and to open its user-center screen. Every reader and
 * openUserCenter first calls ensureTvDevice, which throws RuntimeException unless
 * isSupportedDevice holds. isSupportedDevice requires both isChangHongTv and isAllowedDevice.
 * getLoginInfo is the only one that catches that exception and returns an empty string instead.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ToastUtils;

import app.logging.LoginState;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

public class ChangHongLogin {


    public static boolean isLoggedIn() {
        ensureTvDevice();
        // 登录状态，true 登录，false 未登录
        LoginState loginState = new LoginState(Utils.getApp());
        return loginState.isLoggedIn();
    }


    /**
     * 检查是否已登录，且登录状态值为1
     */
    public static boolean isLoggedInAsMain() {
        ensureTvDevice();
        // 登录状态，true 登录，false 未登录
        LoginState loginState = new LoginState(Utils.getApp());
        boolean b = loginState.isLoggedIn();
        int user = loginState.getLoginTagValue();
        // True only when logged in and the tag equals 1; a logged-in user with any other tag value
        // gives false.
        return b && user == 1;
    }


    public static boolean isSupportedDevice() {
        return isChangHongTv() && isAllowedDevice();
    }

    public static boolean isChangHongTv() {
        // Starts true. Catching Throwable rather than Exception means Errors, such as a failed
        // class load, also turn the result false.
        boolean isChangHong = true;

        try {
            // 能取到sn即视为长虹电视
            LoginState loginState = new LoginState(Utils.getApp());
            loginState.getPid();
        } catch (Throwable e) {
            isChangHong = false;
            e.printStackTrace();
        }

        // The UI mode must also be television, so a device whose getPid succeeds in a non-TV mode
        // still reports false.
        isChangHong = isChangHong && DeviceIdHelper.isTvMode();

        return isChangHong;
    }

    public static boolean isAllowedDevice() {
        return false;
    }

    public static void ensureTvDevice() {
        if (!isSupportedDevice()) {
            throw new RuntimeException("不是长虹电视，不支持长虹登录！");
        }
    }

    /**
     * 跳转到登录/用户中心，需对手机不支持做处理
     */
    public static void openUserCenter(Context ctx) {
        ensureTvDevice();
        PackageManager pm = ctx.getPackageManager();
        Intent intent = new Intent("com.changhong.chusercenter.UserInfo");
        // NEW_TASK allows ctx to be a non-activity context, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.changhong.chaccountsystem", "com.changhong.chusercenter.MainActivity");
        // Resolving first avoids ActivityNotFoundException on devices without the target app;
        // those get a toast instead.
        if (intent.resolveActivity(pm) != null)
            ctx.startActivity(intent);
        else
            ToastUtils.showShort("设备不支持！");
    }

    public static String getLoginInfo() {
        String loginInfo = "";
        try {
            ensureTvDevice();
            // 获取登录状态实例对象
            LoginState loginState = new LoginState(Utils.getApp());
            // The token is appended last, so cutting at lastIndexOf(" token:") removes it from the
            // log. For example, "...sn:A token:B" is logged as "...sn:A".
            loginInfo += "loginState:" + loginState.isLoggedIn() + "  loginStatebyNum:" + loginState.getLoginTagValue() + " cid：" + loginState.getCid() + " defaultCid:" + loginState.getDefaultCid() + " loginPhone:" + loginState.getLoginPhone() + " sn:" + loginState.getPid() + " token:" + loginState.getToken();
            // 日志中不输出token
            LogUtils.dTag("Morgan", "长虹电视登录~~~：" + loginInfo.substring(0, loginInfo.lastIndexOf(" token:")));
        } catch (Throwable e) {
            e.printStackTrace();
            // Reset so a half-built string is never returned after a failure.
            loginInfo = "";
        }
        return loginInfo;

    }

    /**
     * 获取rom pid
     */
    public static String getSn() {
        ensureTvDevice();
        LoginState loginState = new LoginState(Utils.getApp());
        return loginState.getPid();
    }

}

package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;

import api.SchedulerTransformers;
import app.dialog.ChangHongLogin;
import app.dialog.LoginChecker;
import app.dialog.UserSession;
import app.listeners.LoginInitObserver;
import app.listeners.ThirdPartyLoginObserver;
import app.logging.LoginState;
import app.net.api.GameService;
import app.net.api.UserService;
import io.reactivex.Observable;

/**
 * Opened by LoginChecker when there is no usable token (after a log-out or an account cancellation).
 * On a TV whose vendor account is logged in it logs in with that account (ThirdPartyLoginObserver);
 * otherwise it logs in as the device's guest (LoginInitObserver), as the start-up chain does. The
 * caller's callback hears of the new token.
 */
public class ChangHongLoginBridgeActivity extends MBaseActivity {

    /**
     * The callback of the LoginChecker call that opened this screen; an Intent cannot carry it.
     */
    public static LoginChecker.LoginCallback pendingCallback;

    public ProgressBar progressBar;

    public static void start(Activity activity, LoginChecker.LoginCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, ChangHongLoginBridgeActivity.class));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_changhong_login_bridge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressBar.setVisibility(View.VISIBLE);
        if (ChangHongLogin.isSupportedDevice() && ChangHongLogin.isLoggedInAsMain()) {
            Observable.concatArray(loginChanghong(), UserService.getInstance().getThumbUserInfo(),
                    GameService.getInstance().getUserVipInfo())
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new ThirdPartyLoginObserver(this));
        } else {
            Observable.concatArray(UserService.getInstance().getAccessToken(), UserService.getInstance().guestLogin(),
                    UserService.getInstance().getThumbUserInfo(), GameService.getInstance().getUserVipInfo())
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new LoginInitObserver(this));
        }
    }

    /**
     * The vendor login request: the account centre's token and id, signed as the vendor asks
     * (md5 of ch_token + open_id + client_id + channel_code + key).
     */
    public static Observable<AccessTokenResp> loginChanghong() {
        LoginState loginState = new LoginState(Utils.getApp());
        String chToken = loginState.getToken();
        String openId = loginState.getCid();
        String clientId = "YOUR_CLIENT_ID";
        String channelCode = "YOUR_CHANNEL_CODE";
        String key = "YOUR_APP_KEY";
        String sign = EncryptUtils.encryptMD5ToString(chToken + openId + clientId + channelCode + key).toLowerCase();
        return UserService.getInstance().loginChanghong(chToken, openId, clientId, channelCode, sign);
    }

    public static void notifyLoginSuccess(ChangHongLoginBridgeActivity activity) {
        LoginChecker.LoginCallback callback = pendingCallback;
        pendingCallback = null;
        activity.finish();
        if (callback != null) {
            callback.onResult(true, !UserSession.isLoggedIn());
        }
    }

    public static void notifyError(ChangHongLoginBridgeActivity activity, Throwable e) {
        ToastUtils.showShort("登录失败：" + e.getMessage());
        pendingCallback = null;
        activity.finish();
    }
}

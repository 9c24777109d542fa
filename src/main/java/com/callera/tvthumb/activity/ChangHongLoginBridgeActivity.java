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
import app.dialog.VipDialog;
import app.listeners.LoginInitObserver;
import app.logging.LoginState;
import app.net.api.GameService;
import app.net.api.UserService;
import io.reactivex.Observable;
import per.goweii.anylayer.Layer;

/**
 * Opened by LoginChecker when no user is logged in. On a TV whose vendor account is logged in it
 * logs in with that account; otherwise it shows the SMS login dialog. The caller's callback hears
 * of a successful login.
 */
public class ChangHongLoginBridgeActivity extends MBaseActivity {

    /**
     * The callback of the LoginChecker call that opened this screen; an Intent cannot carry it.
     */
    public static LoginChecker.LoginCallback pendingCallback;

    public ProgressBar progressBar;
    public boolean loginDialogShown;
    public boolean loggedIn;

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
        if (ChangHongLogin.isSupportedDevice() && ChangHongLogin.isLoggedInAsMain()) {
            progressBar.setVisibility(View.VISIBLE);
            Observable.concatArray(loginChanghong(), UserService.getInstance().getThumbUserInfo(),
                    GameService.getInstance().getUserVipInfo())
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new LoginInitObserver(this));
        } else {
            loginDialogShown = true;
            VipDialog.showLoginDialog(this, true, new VipDialog.VipDialogListener<String>() {
                @Override
                public void onNeutral(String message, Layer layer) {
                    ToastUtils.showShort(message);
                    notifyLoginSuccess(ChangHongLoginBridgeActivity.this);
                }
            });
        }
    }

    /**
     * The login dialog holds the focus while it shows; the focus coming back without a login means
     * the dialog was closed, and so is this screen.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && loginDialogShown && !loggedIn && !isFinishing()) {
            finish();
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
        activity.loggedIn = true;
        LoginChecker.LoginCallback callback = pendingCallback;
        pendingCallback = null;
        activity.finish();
        if (callback != null) {
            callback.onResult(true, false);
        }
    }

    public static void notifyError(ChangHongLoginBridgeActivity activity, Throwable e) {
        ToastUtils.showShort("登录失败：" + e.getMessage());
        pendingCallback = null;
        activity.finish();
    }
}

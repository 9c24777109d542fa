/*
 * Shows whether ChangHongLogin reports a supported device and its login state, and on a login
 * action builds a signed request from the saved token and id and sends it through UserService. The
 * parameters and the response or error message are written into text views. refreshState runs in
 * onCreate and again on every resume, and it sets isChangHongTv. login and goUserCenter read that
 * flag to decide whether to act or only show a toast. The views must be bound before refreshState
 * runs, because it writes to them.
 */
package com.callera.tvthumb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;
import app.dialog.ChangHongLogin;
import app.logging.LoginState;
import app.net.api.UserService;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

public class ChangHongLoginDemoActivity extends AppCompatActivity {

    public TextView tvDevice;
    public TextView tvContent;
    public TextView tvParams;
    public TextView tvResult;
    /**
     * Cached result of the device check. It is only recomputed by refreshState, so login and
     * goUserCenter act on the value from the last create or resume.
     */
    public boolean isChangHongTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changhong_login);
        tvDevice= findViewById(R.id.tv_device);
        tvContent= findViewById(R.id.tv_content);
        tvParams= findViewById(R.id.tv_params);
        tvResult= findViewById(R.id.tv_result);
        refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the state here means a login made in the user center (opened by goUserCenter)
        // shows up when this screen returns to the front.
        refreshState();
    }

    /**
     * On an unsupported device only tvDevice changes, and tvContent keeps whatever text it had
     * before.
     */
    public final void refreshState() {
        isChangHongTv = ChangHongLogin.isSupportedDevice();
        if (isChangHongTv) {
            boolean result = ChangHongLogin.isLoggedIn();
            tvDevice.setText("长虹电视-用户中心 " + (result ? "已登录" : "未登录"));
            tvContent.setText(ChangHongLogin.getLoginInfo());
        } else {
            tvDevice.setText("非长虹电视");
        }
    }

    public void login(View view) {
        if (isChangHongTv) {
            // This check uses isLoggedInAsMain, not the isLoggedIn shown in the status line, so
            // the status can read logged in while this still falls through to the toast.
            boolean result = ChangHongLogin.isLoggedInAsMain();
            if (result) {
                LoginState loginState = new LoginState(Utils.getApp());
                String ch_token = loginState.getToken();
                String open_id = loginState.getCid();
                String client_id = "YOUR_CLIENT_ID";
                String channel_code = "YOUR_CHANNEL_CODE";
                String key = "YOUR_APP_KEY";
                //sign: ch_token+open_id+client_id+channel_code+key
                String sign = EncryptUtils.encryptMD5ToString(ch_token + open_id + client_id + channel_code+ key).toLowerCase();
                tvParams.setText("参数：" +
                        "\nch_token:" + ch_token +
                        "\nopen_id:" + open_id +
                        "\nclient_id:" + client_id +
                        "\nchannel_code:" + channel_code +
                        "\nsign:" + sign +
                        "\nkey:" + key +
                        "\n\n" +
                        "\n" + "https://open.play.cn/oauth/third/changhong_login?"
                        + "ch_token=" + ch_token
                        + "&open_id=" + open_id
                        + "&client_id=" + client_id
                        + "&channel_code=" + channel_code
                        + "&sign=" + sign
                );
                // Clears the previous response so an old result is not left on screen while the
                // new request is running.
                tvResult.setText("");
                UserService.getInstance()
                        .loginChanghong(ch_token,open_id,client_id,channel_code,sign)
                        .compose(SchedulerTransformers.ioToMain())
                        .subscribe(new RxObserver<AccessTokenResp>(this) {
                            @Override
                            public void onSuccess(AccessTokenResp accessTokenResp) {
                                tvResult.setText(GsonUtils.toJson(accessTokenResp));
                            }

                            @Override
                            public void showError(int errorCode, String errorMessage) {
                                // The base error handling runs first, and then the message is
                                // shown in tvResult.
                                super.showError(errorCode, errorMessage);
                                tvResult.setText("errorMessage:" + errorMessage);
                            }
                        });

            } else {
                ToastUtils.showShort("长虹用户中心未登录！请先登录");
            }
        } else {
            ToastUtils.showShort("非长虹电视");
        }
    }

    public void goUserCenter(View view) {
        if (isChangHongTv) {
            // openUserCenter receives this activity. Any login change made there is picked up by
            // the refreshState in onResume.
            ChangHongLogin.openUserCenter(this);
        } else {
            ToastUtils.showShort("非长虹电视");
        }
    }
}

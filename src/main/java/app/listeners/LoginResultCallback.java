package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.activity.H5Activity;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public final class LoginResultCallback implements GameDialogs.ResultCallback<String> {
    public final Activity activity;
    public final String url;

    public LoginResultCallback(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onLoginResult(String data, t e) {
        ToastUtils.b(data);
        // The H5 page opens only on the exact text 登录成功. Any other text, null included, gets the
        // toast only.
        if ("登录成功".equals(data)) {
            Intent intent = new Intent(activity, H5Activity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onConfirm(String data, t e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    /**
     * Login results arrive through neutral. Confirm and cancel are forwarded to VerifyCallbacks.
     */
    @Override
    public void onNeutral(String data, t e) {
        onLoginResult(data, e);
    }

    @Override
    public void onCancel(String data, t e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}

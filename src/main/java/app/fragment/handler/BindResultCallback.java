package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class BindResultCallback implements GameDialogs.ResultCallback {

    public final AccountCenterFragment fragment;

    public BindResultCallback(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, t dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    public void onConfirm(String result, t dialog) {
        // Only the exact string "success" shows the toast and refreshes the fragment. Null or any
        // other value is ignored without a message.
        if ("success".equals(result)) {
            ToastUtils.b("绑定成功");
            AccountCenterFragment.refreshFromFragment(fragment);
        }
    }

    @Override
    public void onConfirm(Object data, t dialog) {
        // Non-String data throws ClassCastException here.
        onConfirm((String) data, dialog);
    }

    @Override
    public void onNeutral(Object data, t dialog) {
        VerifyCallbacks.notifyClosed(this, data, dialog);
    }
}

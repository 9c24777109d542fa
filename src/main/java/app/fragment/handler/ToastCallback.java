package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

/**
 * Confirm shows the payload text as a toast; cancel and neutral go to VerifyCallbacks.
 */
public class ToastCallback implements GameDialogs.ResultCallback {

    public final AccountCenterFragment fragment;

    public ToastCallback(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, t dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    public void onConfirm(String msg, t dialog) {
        ToastUtils.b(msg);
    }

    @Override
    public void onConfirm(Object data, t dialog) {
        // data must be a String or null; any other type throws ClassCastException.
        onConfirm((String) data, dialog);
    }

    @Override
    public void onNeutral(Object data, t dialog) {
        VerifyCallbacks.notifyClosed(this, data, dialog);
    }
}

package app.listeners;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class ToastCallback implements GameDialogs.ResultCallback<String> {
    public final H5BridgeHandler handler;

    public ToastCallback(H5BridgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm(String data, t e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    public void showToast(String data, t e) {
        ToastUtils.b(data);
    }

    /**
     * Neutral carries the message shown as a toast. Confirm and cancel are forwarded to
     * VerifyCallbacks.
     */
    @Override
    public void onNeutral(String data, t e) {
        showToast(data, e);
    }

    @Override
    public void onCancel(String data, t e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}

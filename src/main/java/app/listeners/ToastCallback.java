package app.listeners;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class ToastCallback implements VipDialog.VipDialogListener<String> {
    public final H5BridgeHandler handler;

    public ToastCallback(H5BridgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm(String data, Layer e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    public void showToast(String data, Layer e) {
        ToastUtils.showShort(data);
    }

    /**
     * Neutral carries the message shown as a toast. Confirm and cancel are forwarded to
     * VerifyCallbacks.
     */
    @Override
    public void onNeutral(String data, Layer e) {
        showToast(data, e);
    }

    @Override
    public void onCancel(String data, Layer e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}

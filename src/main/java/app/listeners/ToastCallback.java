/*
 * VipDialog listener that the bridge handler passes to the login dialog; it holds that handler and
 * the page's LoginCallback.
 */
package app.listeners;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import jsbridge.UserHandler;

import per.goweii.anylayer.Layer;

public class ToastCallback implements VipDialog.VipDialogListener<String> {
    public final H5BridgeHandler handler;

    public final UserHandler.LoginCallback callback;

    public ToastCallback(H5BridgeHandler handler, UserHandler.LoginCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onConfirm(String data, Layer e) {
        // onLogin is not called on confirm or cancel, so the page hears only about the neutral
        // outcome.
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    public void showToast(String data, Layer e) {
        // Only data is used; the layer argument is ignored.
        ToastUtils.showShort(data);
    }

    /**
     * Neutral carries the login's message, shown as a toast, and tells the page's callback. Confirm
     * and cancel are forwarded to VerifyCallbacks.
     */
    @Override
    public void onNeutral(String data, Layer e) {
        showToast(data, e);
        // true is passed whatever the message says, because the text is not checked here, unlike
        // LoginResultCallback's comparison.
        callback.onLogin(true);
    }

    @Override
    public void onCancel(String data, Layer e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}

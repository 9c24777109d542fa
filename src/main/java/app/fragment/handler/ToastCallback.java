/*
 * Both confirm and neutral cast the payload to String and show it through onConfirm(String, Layer)
 * as a short toast; a payload of another type throws ClassCastException.
 */
package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

/**
 * Neutral (the login result) shows the payload text as a toast; cancel goes to VerifyCallbacks.
 */
public class ToastCallback implements VipDialog.VipDialogListener {

    public final AccountCenterFragment fragment;

    public ToastCallback(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, Layer dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    public void onConfirm(String msg, Layer dialog) {
        // This method does not check the message for null or empty, and it leaves the dialog
        // untouched.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onConfirm(Object data, Layer dialog) {
        onConfirm((String) data, dialog);
    }

    @Override
    public void onNeutral(Object data, Layer dialog) {
        onConfirm((String) data, dialog);
    }
}

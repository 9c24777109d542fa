/*
 * Dialog listener for the binding flow. Confirm and neutral both treat the payload as a String
 * and, when it equals "success", show a toast and refresh the fragment's user info views. Cancel
 * is handed to VerifyCallbacks.notifyOpened.
 */
package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class BindResultCallback implements VipDialog.VipDialogListener {

    public final AccountCenterFragment fragment;

    public BindResultCallback(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, Layer dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    public void onConfirm(String result, Layer dialog) {
        // The literal is compared first, so a null payload simply fails the test; any other string
        // is ignored without feedback.
        if ("success".equals(result)) {
            ToastUtils.showShort("绑定成功");
            fragment.refreshUserInfoViews();
        }
    }

    @Override
    public void onConfirm(Object data, Layer dialog) {
        // A payload that is not a String throws ClassCastException here.
        onConfirm((String) data, dialog);
    }

    @Override
    public void onNeutral(Object data, Layer dialog) {
        onConfirm((String) data, dialog);
    }
}

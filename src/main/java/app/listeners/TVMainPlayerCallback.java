/*
 * Handles the three buttons of the VIP dialog for the main screen. Confirm exits the app. Cancel
 * passes this callback, the value and the dialog to VerifyCallbacks.notifyUpdated. Neutral does
 * nothing.
 */
package app.listeners;

import com.callera.tvthumb.activity.TVMainActivity;

import com.blankj.utilcode.util.AppUtils;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class TVMainPlayerCallback implements VipDialog.VipDialogListener<Object> {
    
    public final TVMainActivity activity;

    public TVMainPlayerCallback(TVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object o, Layer dialog) {
        AppUtils.exitApp();
    }

    @Override
    public void onCancel(Object o, Layer dialog) {
        VerifyCallbacks.notifyUpdated(this,o,dialog);
    }

    @Override
    public void onNeutral(Object o, Layer dialog) {

    }

}

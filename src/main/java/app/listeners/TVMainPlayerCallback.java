package app.listeners;

import com.callera.tvthumb.activity.TVMainActivity;

import app.tools.AppManager;

import app.dialog.DialogHelper;
import app.dialog.VerifyCallbacks;

import ext.dialog.BaseDialog;

public class TVMainPlayerCallback implements DialogHelper.ResultCallback<Object> {
    
    public final TVMainActivity activity;

    public TVMainPlayerCallback(TVMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirming exits the whole app.
     */
    @Override
    public void onConfirm(Object o, BaseDialog dialog) {
        AppManager.exitApp();
    }

    /**
     * Cancel passes the result and the dialog on to VerifyCallbacks.
     */
    @Override
    public void onCancel(Object o, BaseDialog dialog) {
        VerifyCallbacks.notifyUpdated(this,o,dialog);
    }

    /**
     * The neutral button does nothing.
     */
    @Override
    public void onNeutral(Object o, BaseDialog dialog) {

    }

}

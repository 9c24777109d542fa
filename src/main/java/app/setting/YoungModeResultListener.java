/*
 * Reacts to the three VipDialog buttons for YoungModeFragment. The neutral button's data is cast
 * to a String and given to handleResult. Cancel is reported through VerifyCallbacks.notifyOpened
 * and confirm through VerifyCallbacks.notifyClosed, so each callback path is chosen by button
 * rather than by the data.
 */
package app.setting;

import com.callera.tvthumb.fragment.setting.YoungModeFragment;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

/**
 * Verify-dialog callback for the young mode screen. Cancel and confirm are passed on to
 * VerifyCallbacks with this listener.
 */
public class YoungModeResultListener implements VipDialog.VipDialogListener {

    public final YoungModeFragment fragment;

    public YoungModeResultListener(YoungModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNeutral(Object data, Layer responseData) {
        // The cast requires the dialog to supply a String, or null, as neutral data. Any other
        // type throws ClassCastException here.
        handleResult((String) data, responseData);
    }

    @Override
    public void onCancel(Object data, Layer responseData) {
        VerifyCallbacks.notifyOpened(this, data, responseData);
    }

    @Override
    public void onConfirm(Object data, Layer responseData) {
        VerifyCallbacks.notifyClosed(this, data, responseData);
    }

    public void handleResult(String data, Layer response) {

    }
}

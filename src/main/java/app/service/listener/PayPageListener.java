/*
 * Dialog listener for the audio service. Confirm opens a fixed payment page in the web activity,
 * while cancel and neutral pass this listener, the item and the layer to
 * VerifyCallbacks.notifyOpened and notifyUpdated.
 */
package app.service.listener;

import android.app.Activity;

import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.service.AudioPlayService;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class PayPageListener implements VipDialog.VipDialogListener {
    public final AudioPlayService service;
    public final Activity activity;

    public PayPageListener(AudioPlayService service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object item, Layer dialog) {
        // The page is opened from the activity given at construction, so that activity must still
        // be usable when the dialog confirms.
        H5Activity.openUrl(activity, "https://pay.example/pay#/?scenes=0&form=dmg");
    }

    @Override
    public void onCancel(Object item, Layer dialog) {
        VerifyCallbacks.notifyOpened(this, item, dialog);
    }

    @Override
    public void onNeutral(Object item, Layer dialog) {
        VerifyCallbacks.notifyUpdated(this, item, dialog);
    }
}

package app.service.listener;

import android.app.Activity;

import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.service.AudioPlayService;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import popup.layer.core.PopupLayer;

/**
 * Result callback for the pay dialog. Confirm opens the pay page in an H5 activity. Cancel and
 * neutral forward to VerifyCallbacks, with this listener as the callback.
 */
public class PayPageListener implements GameDialogs.ResultCallback {
    public final AudioPlayService service;
    public final Activity activity;

    public PayPageListener(AudioPlayService service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object item, PopupLayer dialog) {
        H5Activity.openUrl(activity, "https://pay.example/pay#/?scenes=0&form=dmg");
    }

    @Override
    public void onCancel(Object item, PopupLayer dialog) {
        VerifyCallbacks.notifyOpened(this, item, dialog);
    }

    @Override
    public void onNeutral(Object item, PopupLayer dialog) {
        VerifyCallbacks.notifyUpdated(this, item, dialog);
    }
}

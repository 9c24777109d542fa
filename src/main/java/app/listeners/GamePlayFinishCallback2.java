/*
 * VipDialog listener for the game screen with the reverse mapping to GamePlayFinishCallback.
 * Confirm and neutral go to VerifyCallbacks' closed and updated notifications, and cancel finishes
 * the activity.
 */
package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class GamePlayFinishCallback2 implements VipDialog.VipDialogListener<Void> {
    public final GamePlayActivity activity;

    public GamePlayFinishCallback2(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Void data, Layer e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    @Override
    public void onNeutral(Void data, Layer e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    public void finishOnSuccess(Void data, Layer e) {
        // Reached from onCancel, so in this class it is the cancel outcome, not confirm, that
        // closes the game screen; data and layer are ignored.
        activity.finish();
    }

    @Override
    public void onCancel(Void data, Layer e) {
        finishOnSuccess(data, e);
    }
}

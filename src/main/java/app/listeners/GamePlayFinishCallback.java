/*
 * VipDialog listener for the game screen. Confirm finishes the activity through onSuccessFinish,
 * while neutral and cancel are handed to VerifyCallbacks' updated and opened notifications.
 */
package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class GamePlayFinishCallback implements VipDialog.VipDialogListener<Void> {
    public final GamePlayActivity activity;

    public GamePlayFinishCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Void data, Layer e) {
        // Confirm is the only outcome here that closes the game screen.
        onSuccessFinish(data, e);
    }

    public void onSuccessFinish(Void data, Layer e) {
        // Both arguments are ignored, and the only effect is finishing the game activity.
        activity.finish();
    }

    @Override
    public void onNeutral(Void data, Layer e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    @Override
    public void onCancel(Void data, Layer e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}

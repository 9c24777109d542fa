/*
 * Handles the three outcomes of a VipDialog shown during a game. Confirm and neutral are passed to
 * VerifyCallbacks' closed and updated notifications, while cancel ends either the game activity or
 * every activity, depending on the activity's exitAppOnFinish flag.
 */
package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class GamePlayExitCallback implements VipDialog.VipDialogListener<Object> {
    public final GamePlayActivity activity;

    public GamePlayExitCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object data, Layer e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    @Override
    public void onNeutral(Object data, Layer e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    @Override
    public void onCancel(Object data, Layer e) {
        // Cancel finishes the activity only while the game is not already exiting. Otherwise
        // ActivityUtils.finishAllActivities() runs instead.
        if (activity.exitAppOnFinish) {
            // The flag is read when cancel fires, not when the callback is built, so a change made
            // to it after construction still takes effect.
            ActivityUtils.finishAllActivities();
        } else {
            // finish() closes only the game screen, and earlier activities in the stack remain.
            activity.finish();
        }
    }
}

package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;

import e.e.a.b.a_2;
import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class GamePlayExitCallback implements GameDialogs.ResultCallback<Object> {
    public final GamePlayActivity activity;

    public GamePlayExitCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object data, t e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    @Override
    public void onNeutral(Object data, t e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    @Override
    public void onCancel(Object data, t e) {
        // Cancel finishes the activity only while the game is not already exiting. Otherwise
        // a_2.a() runs and the activity stays open.
        if (GamePlayActivity.isGameExiting(activity)) {
            a_2.a();
        } else {
            activity.finish();
        }
    }
}

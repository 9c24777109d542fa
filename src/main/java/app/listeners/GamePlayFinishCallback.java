package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class GamePlayFinishCallback implements GameDialogs.ResultCallback<Void> {
    public final GamePlayActivity activity;

    public GamePlayFinishCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only confirm finishes the activity. Neutral and cancel are forwarded to VerifyCallbacks and
     * leave the game running here.
     */
    @Override
    public void onConfirm(Void data, t e) {
        onSuccessFinish(data, e);
    }

    public void onSuccessFinish(Void data, t e) {
        activity.finish();
    }

    @Override
    public void onNeutral(Void data, t e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    @Override
    public void onCancel(Void data, t e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}

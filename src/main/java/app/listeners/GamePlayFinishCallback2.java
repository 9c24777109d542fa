package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class GamePlayFinishCallback2 implements GameDialogs.ResultCallback<Void> {
    public final GamePlayActivity activity;

    public GamePlayFinishCallback2(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Void data, t e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    @Override
    public void onNeutral(Void data, t e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    public void finishOnSuccess(Void data, t e) {
        activity.finish();
    }

    /**
     * Only cancel finishes the activity, unlike GamePlayFinishCallback. Confirm and neutral are
     * forwarded to VerifyCallbacks.
     */
    @Override
    public void onCancel(Void data, t e) {
        finishOnSuccess(data, e);
    }
}

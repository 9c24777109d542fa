package app.listeners;

import com.callera.tvthumb.activity.AlbumCollectionActivity;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class AlbumCollectionCallback implements GameDialogs.ResultCallback<Void> {
    public final AlbumCollectionActivity activity;

    public AlbumCollectionCallback(AlbumCollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Only confirm changes the screen. Neutral and cancel are forwarded to VerifyCallbacks.
     */
    @Override
    public void onConfirm(Void data, t e) {
        onSuccess(data, e);
    }

    public void onSuccess(Void data, t e) {
        // Edit mode is left before the reload, and loading page 1 restarts the list from the
        // start.
        AlbumCollectionActivity.setEditMode(activity, false);
        AlbumCollectionActivity.getViewModel(activity).loadPage(1);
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

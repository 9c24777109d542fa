package app.listeners;

import com.callera.tvthumb.activity.AlbumCollectionActivity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class AlbumCollectionCallback implements VipDialog.VipDialogListener<Void> {
    public final AlbumCollectionActivity activity;

    public AlbumCollectionCallback(AlbumCollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Only confirm changes the screen. Neutral and cancel are forwarded to VerifyCallbacks.
     */
    @Override
    public void onConfirm(Void data, Layer e) {
        onSuccess(data, e);
    }

    public void onSuccess(Void data, Layer e) {
        // Edit mode is left first, then index 1 tells the history and favourite lists to delete
        // all their content; cancel (2) follows, so the page not shown leaves edit mode too.
        AlbumCollectionActivity.setEditMode(activity, false);
        AlbumCollectionActivity.getViewModel(activity).setSelectedIndex(1);
        AlbumCollectionActivity.getViewModel(activity).setSelectedIndex(2);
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

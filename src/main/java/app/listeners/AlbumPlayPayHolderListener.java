package app.listeners;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.H5Activity;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import ui.dialog.DialogHandle;

/**
 * Pay-dialog callback reached through an AlbumPlayListener. It opens the payment page through the
 * owner's activity.
 */
public class AlbumPlayPayHolderListener implements GameDialogs.ResultCallback {
    public final AlbumPlayListener owner;

    public AlbumPlayPayHolderListener(AlbumPlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNeutral(Object param, DialogHandle handle) {
        VerifyCallbacks.notifyUpdated(this, param, handle);
    }

    @Override
    public void onCancel(Object param, DialogHandle handle) {
        VerifyCallbacks.notifyOpened(this, param, handle);
    }

    /**
     * Uses the parent activity of owner.activity as the host for H5Activity, with the same fixed
     * payment URL.
     */
    public void openPayPageFromHolder(Void param, DialogHandle handle) {
        H5Activity.openUrl(AlbumPlayActivity.getParentActivity(owner.activity),
                "https://www.shop.example/pay#/?scenes=0&form=dmg");
    }

    @Override
    public void onConfirm(Object param, DialogHandle handle) {
        // param must be null here, since casting any other object to Void throws
        // ClassCastException.
        openPayPageFromHolder((Void) param, handle);
    }
}

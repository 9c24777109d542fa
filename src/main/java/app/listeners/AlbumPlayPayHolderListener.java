/*
 * Answers the buttons of a VipDialog for an AlbumPlayListener owner: confirm opens a fixed payment
 * page in H5Activity, while neutral and cancel are handed, with this listener, to VerifyCallbacks.
 */
package app.listeners;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.H5Activity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class AlbumPlayPayHolderListener implements VipDialog.VipDialogListener {
    public final AlbumPlayListener owner;

    public AlbumPlayPayHolderListener(AlbumPlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNeutral(Object param, Layer handle) {
        VerifyCallbacks.notifyUpdated(this, param, handle);
    }

    @Override
    public void onCancel(Object param, Layer handle) {
        VerifyCallbacks.notifyOpened(this, param, handle);
    }

    public void openPayPageFromHolder(Void param, Layer handle) {
        // The page opens on the owner's activity's fragmentActivity, so that activity must still
        // be live when confirm is tapped.
        H5Activity.openUrl(owner.activity.fragmentActivity,
                "https://www.shop.example/pay#/?scenes=0&form=dmg");
    }

    @Override
    public void onConfirm(Object param, Layer handle) {
        // The dialog passes its parameter as Object and this casts it to Void, so the only value
        // expected is null.
        openPayPageFromHolder((Void) param, handle);
    }
}

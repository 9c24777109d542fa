/*
 * Answers VipDialog buttons for the album play screen: confirm opens a fixed payment page through
 * H5Activity, while neutral and cancel pass this listener and its arguments to VerifyCallbacks.
 */
package app.listeners;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.H5Activity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class AlbumPlayPayListener implements VipDialog.VipDialogListener {
    public final AlbumPlayActivity activity;

    public AlbumPlayPayListener(AlbumPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNeutral(Object param, Layer handle) {
        // The neutral button goes to notifyUpdated and cancel to notifyOpened; each passes this
        // listener as the source.
        VerifyCallbacks.notifyUpdated(this, param, handle);
    }

    @Override
    public void onCancel(Object param, Layer handle) {
        VerifyCallbacks.notifyOpened(this, param, handle);
    }

    public void openPayPage(Void param, Layer handle) {
        // Opened from the play activity's fragmentActivity, so the activity must still be alive
        // when confirm is pressed.
        H5Activity.openUrl(this.activity.fragmentActivity,
                "https://www.shop.example/pay#/?scenes=0&form=dmg");
    }

    @Override
    public void onConfirm(Object param, Layer handle) {
        // param arrives as Object and is cast to Void, so only null is expected from the dialog.
        openPayPage((Void) param, handle);
    }
}

/*
 * VipDialog listener created with a PrivacyInitCallback owner. Confirm and cancel both load the
 * prepare screen's data through the owner's activity and then initialize third-party SDKs; neutral
 * goes to VerifyCallbacks.
 */
package app.listeners;

import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.application.MyApplication;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public class PrepareLoadingCallback implements VipDialog.VipDialogListener<Void> {
    public final PrivacyInitCallback owner;

    public PrepareLoadingCallback(PrivacyInitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(Void data, Layer e) {
        onReadySuccess(data, e);
    }

    public void onReadySuccess(Void data, Layer e) {
        // The activity is read from the owner on each call, not copied into this object, and true
        // is passed on both paths.
        PrepareLoadingActivity.loadDataFrom(owner.activity, true);
        // SDK setup starts only after the data load call has returned.
        MyApplication.getInstance().initThirdPartySdk();
    }

    @Override
    public void onNeutral(Void data, Layer e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    @Override
    public void onCancel(Void data, Layer e) {
        // Cancel takes the same path as confirm, because onLoadSuccess repeats onReadySuccess step
        // for step.
        onLoadSuccess(data, e);
    }

    public void onLoadSuccess(Void data, Layer e) {
        PrepareLoadingActivity.loadDataFrom(owner.activity, true);
        MyApplication.getInstance().initThirdPartySdk();
    }
}

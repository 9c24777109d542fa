package app.listeners;

import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.application.MyApplication;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

public class PrepareLoadingCallback implements GameDialogs.ResultCallback<Void> {
    public final PrivacyInitCallback owner;

    public PrepareLoadingCallback(PrivacyInitCallback owner) {
        this.owner = owner;
    }

    /**
     * Confirm and cancel both load data with true and then initialise the third-party SDKs, so
     * either choice moves on. Only neutral goes to VerifyCallbacks.
     */
    @Override
    public void onConfirm(Void data, t e) {
        onReadySuccess(data, e);
    }

    public void onReadySuccess(Void data, t e) {
        PrepareLoadingActivity.loadDataFrom(owner.activity, true);
        MyApplication.getInstance().initThirdPartySdk();
    }

    @Override
    public void onNeutral(Void data, t e) {
        VerifyCallbacks.notifyUpdated(this, data, e);
    }

    @Override
    public void onCancel(Void data, t e) {
        onLoadSuccess(data, e);
    }

    public void onLoadSuccess(Void data, t e) {
        PrepareLoadingActivity.loadDataFrom(owner.activity, true);
        MyApplication.getInstance().initThirdPartySdk();
    }
}

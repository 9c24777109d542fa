/*
 * Answers the privacy dialog at start-up: confirm records that the prompt has been answered and
 * opens a notification dialog driven by a PrepareLoadingCallback wrapping this listener, cancel
 * exits the app, and neutral is forwarded to VerifyCallbacks.
 */
package app.listeners;

import com.callera.tvthumb.activity.PrepareLoadingActivity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import per.goweii.anylayer.Layer;

public class PrivacyInitCallback implements VipDialog.VipDialogListener {
    public final PrepareLoadingActivity activity;

    public PrivacyInitCallback(PrepareLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object param, Layer handle) {
        // The cast to Void means the dialog is expected to pass null here.
        onPrivacyRefused((Void)param,handle);
    }

    @Override
    public void onConfirm(Object param, Layer handle) {
        initAfterPrivacy((Void)param,handle);
    }

    public void initAfterPrivacy(Void param, Layer handle) {
        // Writing false under is_show_privacy before the next dialog opens marks the prompt as
        // answered.
        SPStaticUtils.put("is_show_privacy", false);
        // The callback wraps this listener, so the next dialog can reach the same activity.
        PrepareLoadingCallback callback = new PrepareLoadingCallback(this);
        VipDialog.showNotifyMessageDialog(activity.fragmentActivity, callback);
    }

    /**
     * The cancel button reaches this, and it exits the whole app.
     */
    public void onPrivacyRefused(Void param, Layer handle) {
        AppUtils.exitApp();
    }

    @Override
    public void onNeutral(Object param, Layer handle) {
        // The neutral button neither accepts nor refuses; it is passed on with this listener as
        // the source.
        VerifyCallbacks.notifyUpdated(this, param, handle);
    }
}

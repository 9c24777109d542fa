package app.listeners;

import com.callera.tvthumb.activity.PrepareLoadingActivity;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import common.util.AppManager;
import common.util.Preferences;

import ui.dialog.DialogHandle;

/**
 * Result callback for the privacy dialog. Confirm continues start-up, cancel exits the app, and
 * neutral goes to VerifyCallbacks.
 */
public class PrivacyInitCallback implements GameDialogs.ResultCallback {
    public final PrepareLoadingActivity activity;

    public PrivacyInitCallback(PrepareLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object param, DialogHandle handle) {
        // The (Void) cast only succeeds when param is null, so any other argument throws
        // ClassCastException.
        onPrivacyConfirmed((Void)param,handle);
    }

    @Override
    public void onConfirm(Object param, DialogHandle handle) {
        initAfterPrivacy((Void)param,handle);
    }

    /**
     * Clears is_show_privacy first, then chains to the notify-message dialog, whose result goes to
     * a PrepareLoadingCallback.
     */
    public void initAfterPrivacy(Void param, DialogHandle handle) {
        Preferences.put("is_show_privacy", false);
        PrepareLoadingCallback callback = new PrepareLoadingCallback(this);
        GameDialogs.showNotifyMessageDialog(PrepareLoadingActivity.activityOf(activity), callback);
    }

    /**
     * Despite its name, this is what the cancel button reaches, and it exits the whole app.
     */
    public void onPrivacyConfirmed(Void param, DialogHandle handle) {
        AppManager.exitApp();
    }

    @Override
    public void onNeutral(Object param, DialogHandle handle) {
        VerifyCallbacks.notifyUpdated(this, param, handle);
    }
}

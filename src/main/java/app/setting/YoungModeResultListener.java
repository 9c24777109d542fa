package app.setting;

import com.callera.tvthumb.fragment.setting.YoungModeFragment;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

/**
 * Verify-dialog callback for the young mode screen. Cancel and confirm are passed on to
 * GameDialogs with this listener.
 */
public class YoungModeResultListener implements VerifyCallbacks.ResultCallback {

    public final YoungModeFragment fragment;

    public YoungModeResultListener(YoungModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNeutral(Object data, o.a.a.t responseData) {
        // data must be a String or null. Any other type throws ClassCastException here.
        handleResult((String) data, responseData);
    }

    @Override
    public void onCancel(Object data, o.a.a.t responseData) {
        GameDialogs.notifyOpened(this, data, responseData);
    }

    @Override
    public void onConfirm(Object data, o.a.a.t responseData) {
        GameDialogs.notifyClosed(this, data, responseData);
    }

    public void handleResult(String data, o.a.a.t response) {

    }
}

package app.fragment.handler;

import com.callera.tvthumb.fragment.AccountCenterFragment;

import app.dialog.GameDialogs;
import app.dialog.VerifyCallbacks;

import o.a.a.t;

/**
 * Dialog callbacks for the account center; the neutral button opens the delete-account dialog.
 */
public class LogoutConfirmAction implements GameDialogs.ResultCallback {

    public final AccountCenterFragment fragment;

    public LogoutConfirmAction(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, t dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    @Override
    public void onConfirm(Object data, t dialog) {
        VerifyCallbacks.notifyUpdated(this, data, dialog);
    }

    public void onNeutral(Void result, t dialog) {
        GameDialogs.showDeleteAccountDialog(AccountCenterFragment.getHostActivity(fragment), new LogoutCallback(this));
    }

    @Override
    public void onNeutral(Object data, t dialog) {
        // Only null passes the Void cast; any other value throws ClassCastException.
        onNeutral((Void) data, dialog);
    }
}

/*
 * Both confirm and neutral route through onNeutral(Void, Layer), which shows the delete-account
 * dialog with a new LogoutCallback holding this action. That callback reads the fragment back from
 * this action. A non-null payload fails the Void cast with ClassCastException.
 */
package app.fragment.handler;

import com.callera.tvthumb.fragment.AccountCenterFragment;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

/**
 * Dialog callbacks for the account center; the confirm button opens the delete-account dialog.
 */
public class LogoutConfirmAction implements VipDialog.VipDialogListener {

    public final AccountCenterFragment fragment;

    public LogoutConfirmAction(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, Layer dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    @Override
    public void onConfirm(Object data, Layer dialog) {
        onNeutral((Void) data, dialog);
    }

    public void onNeutral(Void result, Layer dialog) {
        // The dialog takes its activity from the fragment at the moment of the click.
        VipDialog.showDeleteAccountDialog(fragment.getActivity(), new LogoutCallback(this));
    }

    @Override
    public void onNeutral(Object data, Layer dialog) {
        onNeutral((Void) data, dialog);
    }
}

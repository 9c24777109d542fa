/*
 * Dialog listener whose confirm and neutral buttons both call the user service's logout. On
 * success it shows a toast and, unless the device check reports a supported device, starts a guest
 * login through LoginChecker with a GuestLoginCallback. Cancel goes to
 * VerifyCallbacks.notifyOpened.
 */
package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.dialog.VipDialog;
import app.dialog.LoginChecker;
import app.dialog.ChangHongLogin;
import app.dialog.VerifyCallbacks;
import app.net.api.UserService;

import per.goweii.anylayer.Layer;

/**
 * 弹框确定回调
 */
public class ExitLoginAction implements VipDialog.VipDialogListener {

    public final AccountCenterFragment fragment;

    public ExitLoginAction(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Object data, Layer dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    @Override
    public void onConfirm(Object data, Layer dialog) {
        // The payload is cast to Void, so only null passes; any other object throws
        // ClassCastException.
        onNeutral((Void) data, dialog);
    }

    //退出登录凭证
    public void onNeutral(Void result, Layer dialog) {
        UserService.getInstance().logout()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<Object>(fragment.getActivity(), true) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showShort("退出成功！");
                        if (!ChangHongLogin.isSupportedDevice()) {
                            // The GuestLoginCallback receives the RxObserver itself, since this
                            // here is the anonymous observer, not the action.
                            LoginChecker.checkLogin(fragment.getActivity(), true, (new GuestLoginCallback(this)));
                        }
                    }
                });
    }

    @Override
    public void onNeutral(Object data, Layer dialog) {
        onNeutral((Void) data, dialog);
    }
}

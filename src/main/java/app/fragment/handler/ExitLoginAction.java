package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.dialog.GameDialogs;
import app.dialog.LoginChecker;
import app.dialog.LoginMode;
import app.dialog.VerifyCallbacks;
import app.net.api.UserService;

import o.a.a.t;

/**
 * 弹框确定回调
 */
public class ExitLoginAction implements GameDialogs.ResultCallback {

    public final AccountCenterFragment fragment;

    public ExitLoginAction(AccountCenterFragment fragment) {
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

    //退出登录凭证
    public void onNeutral(Void result, t dialog) {
        // The toast and guest login run only in onSuccess; nothing else in this method runs when
        // the request fails.
        UserService.getInstance().logout()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<Object>(AccountCenterFragment.attachedActivity(fragment), true) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.b("退出成功！");
                        if (!LoginMode.isPlatformLogin()) {
                            // this here is the RxObserver, not the action, so GuestLoginCallback
                            // receives the observer.
                            LoginChecker.checkLogin(AccountCenterFragment.currentActivity(fragment), true, (new GuestLoginCallback(this)));
                        }
                    }
                });
    }

    @Override
    public void onNeutral(Object data, t dialog) {
        // Only null passes the Void cast; any other value throws ClassCastException.
        onNeutral((Void) data, dialog);
    }
}

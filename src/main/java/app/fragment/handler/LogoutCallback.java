package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.dialog.GameDialogs;
import app.dialog.LoginChecker;
import app.dialog.LoginMode;
import app.dialog.UserSession;
import app.dialog.VerifyCallbacks;
import app.net.api.UserService;

import e.e.a.b.q;
import e.e.a.b.z;

import o.a.a.t;

import java.util.Map;

/**
 * Result handler for the delete-account dialog that LogoutConfirmAction opens.
 */
public class LogoutCallback implements GameDialogs.ResultCallback {

    public final LogoutConfirmAction parent;

    public LogoutCallback(LogoutConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(Object data, t dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    /**
     * Acts only when logout is true; a null Boolean throws on unboxing.
     */
    public void onConfirm(Boolean logout, t dialog) {
        if (logout) {
            //注销帐号
            UserService.getInstance().doLogout()
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<Map<String, Object>>(AccountCenterFragment.getParentActivity(parent.fragment), true) {
                        @Override
                        public void onSuccess(Map<String, Object> result) {
                            // A missing or false return_value skips the session reset and toast,
                            // but the result is passed to z.a either way.
                            Boolean isSuccess = (Boolean) result.get("return_value");
                            if (isSuccess != null && isSuccess) {
                                UserSession.logout();
                                ToastUtils.b("注销成功");
                                // 自动以游客登录
                                if (!LoginMode.isPlatformLogin()) {
                                    LoginChecker.checkLogin(AccountCenterFragment.getOwnerActivity(parent.fragment), true, ((isLogin, isGuest) -> {
                                        z.a("Morgan", new Object[]{"重新以游客身份登陆成功"});
                                    }));
                                }
                            }
                            z.a("Morgan", new Object[]{"注销成功:"+ q.a(result)});
                        }
                    });
        }
    }

    @Override
    public void onConfirm(Object data, t dialog) {
        // data must be a Boolean or null; any other type throws ClassCastException.
        onConfirm((Boolean) data, dialog);
    }

    @Override
    public void onNeutral(Object data, t dialog) {
        VerifyCallbacks.notifyClosed(this, data, dialog);
    }
}

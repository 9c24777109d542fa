/*
 * Handles the delete-account dialog opened by LogoutConfirmAction. Confirm and neutral both take
 * the payload as a Boolean, and true calls doLogout on the user service. When the response map's
 * return_value is true, the local session is cleared and a toast is shown. Unless the device check
 * reports a supported device, a guest login is then started.
 */
package app.fragment.handler;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.fragment.AccountCenterFragment;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.dialog.VipDialog;
import app.dialog.LoginChecker;
import app.dialog.ChangHongLogin;
import app.dialog.UserSession;
import app.dialog.VerifyCallbacks;
import app.net.api.UserService;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import per.goweii.anylayer.Layer;

import java.util.Map;

public class LogoutCallback implements VipDialog.VipDialogListener {

    public final LogoutConfirmAction parent;

    public LogoutCallback(LogoutConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(Object data, Layer dialog) {
        VerifyCallbacks.notifyOpened(this, data, dialog);
    }

    public void onConfirm(Boolean logout, Layer dialog) {
        // Unboxing makes a null payload throw NullPointerException; false does nothing at all.
        if (logout) {
            //注销帐号
            UserService.getInstance().doLogout()
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<Map<String, Object>>(parent.fragment.getActivity(), true) {
                        @Override
                        public void onSuccess(Map<String, Object> result) {
                            // A missing or false return_value skips the session reset and toast,
                            // but the result is logged either way.
                            Boolean isSuccess = (Boolean) result.get("return_value");
                            if (isSuccess != null && isSuccess) {
                                // The session is cleared before the guest login starts, so the
                                // login check runs against a logged-out state.
                                UserSession.logout();
                                ToastUtils.showShort("注销成功");
                                // 自动以游客登录
                                if (!ChangHongLogin.isSupportedDevice()) {
                                    // The guest-login callback only writes a debug log; both
                                    // result flags are ignored.
                                    LoginChecker.checkLogin(parent.fragment.getActivity(), true, ((isLogin, isGuest) -> {
                                        LogUtils.dTag("Morgan", "重新以游客身份登陆成功");
                                    }));
                                }
                            }
                            LogUtils.dTag("Morgan", "注销成功:"+ GsonUtils.toJson(result));
                        }
                    });
        }
    }

    @Override
    public void onConfirm(Object data, Layer dialog) {
        // A payload that is not a Boolean throws ClassCastException here.
        onConfirm((Boolean) data, dialog);
    }

    @Override
    public void onNeutral(Object data, Layer dialog) {
        onConfirm((Boolean) data, dialog);
    }
}

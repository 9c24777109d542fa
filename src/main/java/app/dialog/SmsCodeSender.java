package app.dialog;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.user.SMSCode;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.library.view.SendVerifyCodeView;

import app.tools.base.util.PhoneValidator;
import app.tools.base.util.StringUtil;
import app.net.api.UserService;
import api.SchedulerTransformers;
import app.util.TextHelper;

import popup.layer.core.PopupLayer;

/**
 * Requests an SMS code for the phone typed into the dialog. Empty or invalid numbers are rejected
 * before any request is sent.
 */
public final class SmsCodeSender implements SendVerifyCodeView.OnSendCodeListener {
    public final PopupLayer dialog;
    public final Activity activity;
    public final SendVerifyCodeView codeView;

    public SmsCodeSender(PopupLayer dialog, Activity activity, SendVerifyCodeView codeView) {
        this.dialog = dialog;
        this.activity = activity;
        this.codeView = codeView;
    }

    @Override
    public void onCountdownFinish() {
        // ignore
    }

    @Override
    public void onSendCode() {
        EditText editPhone = dialog.getView(R.id.edit_phone);
        String phone = TextHelper.getTrimmedText(editPhone);
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.b("请输入手机号！");
        } else if (!PhoneValidator.isValid(phone)) {
            ToastUtils.b("输入手机号不正确！");
        } else {
            UserService.getInstance().getSmsCode(phone, 302, null)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<SMSCode>(activity,true) {
                        @Override
                        public void onSuccess(SMSCode bean) {
                            // A completed call whose result is not a success neither starts the
                            // countdown nor calls ToastUtils.b, so nothing changes on screen.
                            if (bean.isSuccess()) {
                                ToastUtils.b("验证码已发送");
                                codeView.startCountdown();
                            }
                        }
                    });
        }
    }
}

/*
 * Requests an SMS code for the phone typed into a dialog and starts the send button's countdown
 * once the server confirms. The phone is trimmed and validated before UserService.getSmsCode is
 * called with the fixed value 302. The call runs off the main thread and reports back on it.
 */
package app.dialog;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.user.SMSCode;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.library.view.SendVerifyCodeView;

import app.net.api.UserService;
import api.SchedulerTransformers;
import app.util.TextHelper;

import per.goweii.anylayer.Layer;

public final class SmsCodeSender implements SendVerifyCodeView.OnSendCodeListener {
    public final Layer dialog;
    public final Activity activity;
    public final SendVerifyCodeView codeView;

    public SmsCodeSender(Layer dialog, Activity activity, SendVerifyCodeView codeView) {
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
        // An empty field is rejected before the format check, so each case gets its own toast and
        // no request is made.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号！");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("输入手机号不正确！");
        } else {
            UserService.getInstance().getSmsCode(phone, 302, null)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<SMSCode>(activity,true) {
                        @Override
                        public void onSuccess(SMSCode bean) {
                            // The countdown only starts when the response reports success; a
                            // failed response leaves the button ready and shows no message.
                            if (bean.isSuccess()) {
                                ToastUtils.showShort("验证码已发送");
                                codeView.startCountdown();
                            }
                        }
                    });
        }
    }
}

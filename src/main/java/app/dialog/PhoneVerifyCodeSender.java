/*
 * Sends a phone-binding verification code from a dialog. When the send view asks for a code, the
 * phone field is trimmed and validated. A valid number goes to UserService.preBindPhone; the
 * request runs off the main thread, and its result comes back on it.
 */
package app.dialog;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.user.SimpleResult;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.library.view.SendVerifyCodeView;

import app.net.api.UserService;
import api.SchedulerTransformers;
import app.util.TextHelper;

import per.goweii.anylayer.Layer;

public final class PhoneVerifyCodeSender implements SendVerifyCodeView.OnSendCodeListener {
    public final Layer dialog;
    public final FragmentActivity activity;
    public final SendVerifyCodeView codeView;

    public PhoneVerifyCodeSender(Layer dialog, FragmentActivity activity, SendVerifyCodeView codeView) {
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
        // Checks run in order: an empty field, and then a number that fails
        // RegexUtils.isMobileExact, each show their own toast and send nothing.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号！");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("输入手机号不正确！");
        } else {
            UserService.getInstance().preBindPhone(phone)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<SimpleResult>(activity, true) {
                        // Any successful response shows the sent toast and starts the countdown.
                        // The result body is not inspected, unlike in SmsCodeSender, which checks
                        // isSuccess.
                        @Override
                        public void onSuccess(SimpleResult result) {
                            ToastUtils.showShort("验证码已发送");
                            codeView.startCountdown();
                        }
                    });
        }
    }
}

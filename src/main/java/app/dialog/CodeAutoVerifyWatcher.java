/*
 * Verifies an SMS code automatically as the user types into a dialog's code field. When the text
 * reaches six characters, it sends the trimmed code and the stored phone to UserService and
 * observes the result on the main thread. On success it passes Boolean.TRUE to the callback's
 * onNeutral and then dismisses the dialog.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.user.VerifyResult;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;

import app.net.api.UserService;
import api.SchedulerTransformers;
import app.util.TextHelper;

import per.goweii.anylayer.Layer;

public class CodeAutoVerifyWatcher implements TextWatcher {
    public final Object owner;
    public final Layer dialog;
    public final String phone;
    public final FragmentActivity activity;
    public final VipDialog.VipDialogListener callback;

    public CodeAutoVerifyWatcher(Object owner,
                                 Layer dialog,
                                 String phone,
                                 FragmentActivity activity,
                                 VipDialog.VipDialogListener callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.phone = phone;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Verify automatically once six digits are entered
        if (s.length() == 6) {
            // The code is read back from the edit_code view rather than from s and then trimmed,
            // so surrounding spaces are dropped before sending.
            EditText codeView = dialog.getView(R.id.edit_code);
            String code = TextHelper.getTrimmedText(codeView);
            UserService.getInstance().verifySmsCode(code, phone, 303, null)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<VerifyResult>(activity) {
                        @Override
                        public void onSuccess(VerifyResult bean) {
                            if (bean.isSuccess()) {
                                LogUtils.dTag("Dev", "验证码校验成功！");
                                if (callback != null) {
                                    callback.onNeutral(Boolean.TRUE, dialog);
                                }
                                dialog.dismiss();
                            } else {
                                ToastUtils.showShort("验证码错误！");
                            }
                        }
                    });
        }
    }
}

package app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.domoko.thumb.R;
import com.tuo.customview.VerificationCodeView;

import e.e.a.b.X;

import o.a.a.t;

/**
 * Two steps: the first full-length entry is kept and the view switches to confirm, then the second
 * must equal it.
 */
public final class ConfirmPasswordListener implements t.e_2 {
    public final GameDialogs.ResultCallback callback;
    public String firstInput;
    public boolean firstStep;


    public ConfirmPasswordListener(GameDialogs.ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.firstStep = true;
    }

    @Override
    public void a(t dialog, View view) {
        VerificationCodeView verificationCodeView = (VerificationCodeView) dialog.a(R.id.code_input);
        int etNumber = verificationCodeView.getEtNumber();
        String inputContent = verificationCodeView.getInputContent();
        // Input goes on only when X.a of it equals etNumber; anything else gets the length toast.
        if (X.a((CharSequence) inputContent) == etNumber) {
            if (this.firstStep) {
                this.firstInput = inputContent;
                showConfirmView(dialog);
                this.firstStep = false;
                verificationCodeView.a();
                return;
            }
            //第二步
            if (X.a(this.firstInput, inputContent)) {
                if (this.callback != null) {
                    // On a match the callback gets onNeutral("success") and dialog.d() is called.
                    // On a mismatch firstInput is kept, so only the confirm entry is retried.
                    this.callback.onNeutral("success", dialog);
                }
                dialog.d();
                return;
            }
            ToastUtils.b("输入密码不一致!");
            return;
        }
        ToastUtils.b("输入密码长度不够!");
    }

    public final void showConfirmView(t dialog) {
        ((TextView) dialog.a(R.id.tv_title)).setText("确认密码");
        ((TextView) dialog.a(R.id.tv_tips)).setText("请再输入一次");
        ((Button) dialog.a(R.id.btn_confirm)).setText("确定");
    }


}

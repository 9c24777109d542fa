/*
 * Click handler for a two-entry code dialog. The first full-length entry is stored, and the view
 * switches to confirm texts and is cleared. The second entry must then equal the first. Short
 * input at either step only shows a length toast and leaves the state unchanged.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.domoko.thumb.R;
import com.tuo.customview.VerificationCodeView;

import com.blankj.utilcode.util.StringUtils;

import per.goweii.anylayer.Layer;

public final class ConfirmPasswordListener implements Layer.OnClickListener {
    public final VipDialog.VipDialogListener callback;
    public String firstInput;
    public boolean firstStep;


    public ConfirmPasswordListener(VipDialog.VipDialogListener resultCallback) {
        this.callback = resultCallback;
        // firstStep true means the next full entry is treated as the original, not the
        // confirmation.
        this.firstStep = true;
    }

    @Override
    public void onClick(Layer dialog, View view) {
        VerificationCodeView verificationCodeView = (VerificationCodeView) dialog.getView(R.id.code_input);
        int etNumber = verificationCodeView.getEtNumber();
        String inputContent = verificationCodeView.getInputContent();
        // Length must equal getEtNumber exactly. With 6 boxes, for example, a 5-character entry
        // reaches the length toast below.
        if (StringUtils.length(inputContent) == etNumber) {
            if (this.firstStep) {
                this.firstInput = inputContent;
                showConfirmView(dialog);
                this.firstStep = false;
                // Clearing lets the confirmation be typed into the same boxes while the first
                // value stays in firstInput.
                verificationCodeView.clearInputContent();
                return;
            }
            //第二步
            if (StringUtils.equals(this.firstInput, inputContent)) {
                if (this.callback != null) {
                    // On a match the callback gets onNeutral("success") and dialog.dismiss() is
                    // called. On a mismatch firstInput is kept, so only the confirm entry is
                    // retried.
                    this.callback.onNeutral("success", dialog);
                }
                dialog.dismiss();
                return;
            }
            ToastUtils.showShort("输入密码不一致!");
            return;
        }
        ToastUtils.showShort("输入密码长度不够!");
    }

    public final void showConfirmView(Layer dialog) {
        ((TextView) dialog.getView(R.id.tv_title)).setText("确认密码");
        ((TextView) dialog.getView(R.id.tv_tips)).setText("请再输入一次");
        ((Button) dialog.getView(R.id.btn_confirm)).setText("确定");
    }


}

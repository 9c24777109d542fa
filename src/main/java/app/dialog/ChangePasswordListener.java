/*
 * Click handler that takes a code-entry dialog through a password change in steps: verify the old
 * code, accept a new one, then confirm. oldVerified and awaitingNewPassword record the current
 * step, and newPassword keeps the first new entry. A click acts only when the VerificationCodeView
 * holds exactly its configured number of characters; shorter input is ignored without feedback.
 * The last step reports onNeutral("success", dialog) to the callback.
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

public final class ChangePasswordListener implements Layer.OnClickListener {
    public final VipDialog.VipDialogListener callback;
    public boolean awaitingNewPassword;
    public String newPassword;
    public boolean oldVerified;

    public ChangePasswordListener(VipDialog.VipDialogListener resultCallback) {
        this.callback = resultCallback;
        // awaitingNewPassword only matters once oldVerified has turned true.
        this.awaitingNewPassword = true;
        this.oldVerified = false;
    }

    @Override
    public void onClick(Layer dialog, View view) {
        VerificationCodeView verificationCodeView = (VerificationCodeView) dialog.getView(R.id.code_input);
        int etNumber = verificationCodeView.getEtNumber();
        String inputContent = verificationCodeView.getInputContent();
        // With 4 boxes, for example, "123" fails this test and the click does nothing.
        if (StringUtils.length(inputContent) == etNumber) {
            if (this.oldVerified) {
                if (this.awaitingNewPassword) {
                    this.newPassword = inputContent;
                    // The view switches to confirm texts and the flag is cleared, so the next
                    // full-length entry reaches the callback branch.
                    showConfirmPasswordView(dialog);
                    this.awaitingNewPassword = false;
                    return;
                } else if (this.callback != null) {
                    this.callback.onNeutral("success", dialog);
                    return;
                } else {
                    return;
                }
            } else if (checkOldPassword()) {
                this.oldVerified = true;
                // The reset-password row is hidden before the texts change to the new-password
                // step.
                dialog.getView(R.id.ll_reset_password).setVisibility(View.GONE);
                showNewPasswordView(dialog);
                return;
            } else {
                ToastUtils.showShort("密码错误");
                return;
            }
        }
    }

    public final boolean checkOldPassword() {
        AppDataCache.getAppConfigs();
        return false;
    }

    public final void showNewPasswordView(Layer dialog) {
        ((TextView) dialog.getView(R.id.tv_title)).setText("修改密码密码");
        ((TextView) dialog.getView(R.id.tv_tips)).setText("请输入新密码");
        ((Button) dialog.getView(R.id.btn_confirm)).setText("下一步");
    }

    public final void showConfirmPasswordView(Layer dialog) {
        ((TextView) dialog.getView(R.id.tv_title)).setText("确认密码");
        ((TextView) dialog.getView(R.id.tv_tips)).setText("请再输入一次");
        ((Button) dialog.getView(R.id.btn_confirm)).setText("确定");
    }
}

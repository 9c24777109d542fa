/*
 * Send-code listener whose two callbacks both do nothing; it holds a public codeView field that
 * nothing here sets.
 */
package app.dialog;

import com.selnovel.library.view.SendVerifyCodeView;

public final class VerifyCodeViewHolder implements SendVerifyCodeView.OnSendCodeListener {
    public SendVerifyCodeView codeView;

    @Override
    public void onCountdownFinish() {
        // ignore
    }

    @Override
    public void onSendCode() {
        // ignore
    }
}

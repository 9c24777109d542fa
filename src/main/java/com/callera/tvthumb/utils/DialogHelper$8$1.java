/*
 * Handles a successful SMS-code request by toasting that the code was sent and starting the
 * countdown on the verification view. verifyHelper must be assigned before the request completes.
 */
package com.callera.tvthumb.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.user.SMSCode;
import com.selnovel.common.api.RxObserver;

import app.dialog.VerifyCodeViewHolder;

public class DialogHelper$8$1 extends RxObserver<SMSCode> {
    public VerifyCodeViewHolder verifyHelper;

    @Override
    public void onSuccess(SMSCode smsCode) {
        ToastUtils.showShort("验证码已发送");
        verifyHelper.codeView.startCountdown();
    }

    protected DialogHelper$8$1() {
        super(null);
    }
}

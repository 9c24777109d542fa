package com.callera.tvthumb.bean.resp.user;

/**
 * Result of an SMS code request.
 */
public class SMSCode {
    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

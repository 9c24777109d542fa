package com.callera.tvthumb.bean.resp.user;

/**
 * Plain success result of a user request that returns no other data.
 */
public class SimpleResult {
    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

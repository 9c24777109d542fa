/*
 * Handles the random avatar-and-nickname response only by logging it: success is logged as JSON,
 * and failure logs the error message while ignoring the code.
 */
package com.callera.tvthumb.api;

import com.callera.tvthumb.bean.resp.user.RandomUser;
import com.selnovel.common.api.RxObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

public class RandomUserObserver extends RxObserver<RandomUser> {
    @Override
    public void onSuccess(RandomUser t) {
        LogUtils.d("获取头像昵称信息成功:" + GsonUtils.toJson(t));
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        LogUtils.d("获取头像昵称失败：errorMessage:" + errorMessage);
    }

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected RandomUserObserver() {
        super(null);
    }
}

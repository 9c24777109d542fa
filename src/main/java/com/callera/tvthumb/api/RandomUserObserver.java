package com.callera.tvthumb.api;

import com.callera.tvthumb.bean.resp.user.RandomUser;
import com.selnovel.common.api.RxObserver;

import lib.utils.common.util.JsonConverter;
import lib.utils.common.util.LogUtils2;

/**
 * Only logs the outcome. Nothing received is stored here.
 */
public class RandomUserObserver extends RxObserver<RandomUser> {
    @Override
    public void onSuccess(RandomUser t) {
        LogUtils2.log(new Object[]{"获取头像昵称信息成功:" + JsonConverter.toJson(t)});
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        LogUtils2.log(new Object[]{"获取头像昵称失败：errorMessage:" + errorMessage});
    }

    /**
     * Protected, so only subclasses or same-package code create instances.
     */
    protected RandomUserObserver() {
        super(null);
    }
}

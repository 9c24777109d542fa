/*
 * Generic response envelope of a code, a message and a payload T, exposed through ApiResponse.
 * Gson reads msg from either "msg" or "text", and data from either "data" or "ext".
 */
package com.callera.tvthumb.bean.resp;

import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.ObjectUtils;

import response.ApiResponse;

import java.io.Serializable;

public class BaseResp<T> implements ApiResponse<T>, Serializable {
    public static final String SUCCESS = "success";

    @SerializedName(value = "msg", alternate = "text")
    public String msg;
    public int code;
    @SerializedName(value = "data", alternate = "ext")
    public T data;

    @Override
    public String getApiUrl() {
        return null;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        // A null msg comes back as an empty string, so callers need no null check.
        return msg == null ? "" : msg;
    }

    @Override
    public boolean isSuccess() {
        // Counts as success if the code is 0 or 200, or if msg equals "success" or "成功" exactly.
        // For example, code 500 with msg "success" still counts as success.
        return code == 0 || code == 200
                || ObjectUtils.equals("success", msg) || ObjectUtils.equals("成功", msg);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

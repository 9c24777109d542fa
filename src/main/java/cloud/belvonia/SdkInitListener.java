/*
 * Receives the cloud gaming SDK's init result. On failure it logs the message at error level and
 * shows it as a toast when it is non-empty. On success it only logs.
 */
package cloud.belvonia;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.application.MyApplication;
import com.privilin.hmcp.listeners.OnInitCallBackListener;

import com.blankj.utilcode.util.LogUtils;

/**
 * 初始化 SDK 的回调
 */
public class SdkInitListener implements OnInitCallBackListener {
    public final MyApplication application;

    public SdkInitListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void fail(String msg) {
        LogUtils.e("初始化 SDK 失败，不能云游戏，msg："+msg);
        // 初始化 SDK 的回调，返回成功还是失败结果
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void success() {
        // 初始化 SDK 的回调，返回成功还是失败结果
        LogUtils.e("初始化 SDK 成功，可以云游戏");
    }
}

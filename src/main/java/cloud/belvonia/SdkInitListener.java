package cloud.belvonia;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.application.MyApplication;
import com.privilin.hmcp.listeners.OnInitCallBackListener;

import e.e.a.b.z;

/**
 * 初始化 SDK 的回调
 */
public class SdkInitListener implements OnInitCallBackListener {
    public final MyApplication application;

    public SdkInitListener(MyApplication application) {
        this.application = application;
    }

    /**
     * On failure the message always goes to z.b. It is shown as a toast only when it is neither
     * null nor empty.
     */
    @Override
    public void fail(String msg) {
        z.b(new Object[]{"初始化 SDK 失败，不能云游戏，msg："+msg});
        // 初始化 SDK 的回调，返回成功还是失败结果
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.b(msg);
        }
    }

    @Override
    public void success() {
        // 初始化 SDK 的回调，返回成功还是失败结果
        z.b(new Object[]{"初始化 SDK 成功，可以云游戏"});
    }
}

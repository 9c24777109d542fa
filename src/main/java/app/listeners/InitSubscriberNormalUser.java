/*
 * Observes one start-up initialisation stream for PrepareLoadingActivity. Each emitted response is
 * logged as JSON under a label chosen by its type; an error is logged and handed with the stored
 * flag to onLoadFailed; completion hides the progress bar and enters the main screen. It matches
 * its two sibling init observers except for the log labels and the flag's name.
 */
package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.UserVipInfo;
import com.callera.tvthumb.bean.resp.user.AccessTokenAuthResp;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InitSubscriberNormalUser implements Observer<Object> {
    public final PrepareLoadingActivity activity;
    /**
     * Not used here except as the flag handed to onLoadFailed on error.
     */
    public final boolean isRetryAllowed;

    public InitSubscriberNormalUser(PrepareLoadingActivity activity, boolean isRetryAllowed) {
        this.activity = activity;
        this.isRetryAllowed = isRetryAllowed;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this observer cannot cancel the stream itself.
        LogUtils.dTag("Robin", "onSubscribe~~~~");
    }

    @Override
    public void onNext(Object o) {
        // Responses are only logged here; the instanceof chain picks the label and any other type
        // passes without output.
        if (o instanceof AccessTokenResp) {
            LogUtils.dTag("Robin", "获取访问令牌：" + GsonUtils.toJson(o));
        } else if (o instanceof AccessTokenAuthResp) {
            LogUtils.dTag("Robin", "鉴权信息：" + GsonUtils.toJson(o));
        } else if (o instanceof ThumbUserInfo) {
            LogUtils.dTag("Robin", "用户基本信息：" + GsonUtils.toJson(o));
        } else if(o instanceof UserVipInfo){
            LogUtils.dTag("Robin", "用户权益信息：" + GsonUtils.toJson(o));
        } else if(o instanceof AppConfigs){
            LogUtils.dTag("Robin", "配置信息：" + GsonUtils.toJson(o));
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.eTag("Robin","初始化失败[非Acme]...error:"+e.getMessage());
        // Under RxJava's contract onError ends the stream, so onComplete and the move to the main
        // screen do not follow a failure.
        PrepareLoadingActivity.onLoadFailed(activity,isRetryAllowed,e);
    }

    @Override
    public void onComplete() {
        LogUtils.dTag("Robin","初始化完成...");
        // The progress bar is made INVISIBLE rather than GONE, so the layout around it does not
        // shift before the main screen opens.
        activity.progressBar.setVisibility(View.INVISIBLE);
        PrepareLoadingActivity.enterMainFrom(activity);
    }
}

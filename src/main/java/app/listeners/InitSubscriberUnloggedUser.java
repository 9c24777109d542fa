/*
 * Observes the start-up initialisation stream on PrepareLoadingActivity for the path its error log
 * marks as not logged in to the user centre. Every response is logged as JSON with a type-based
 * label; a failure is logged and passed with isAutoLoginUnlogged to onLoadFailed; completion hides
 * the progress bar and enters the main screen. Only the log labels and flag name differ from the
 * two sibling observers.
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

public class InitSubscriberUnloggedUser implements Observer<Object> {
    public final PrepareLoadingActivity activity;
    /**
     * Only read on error, where it goes to onLoadFailed unchanged.
     */
    public final boolean isAutoLoginUnlogged;

    public InitSubscriberUnloggedUser(PrepareLoadingActivity activity, boolean isAutoLoginUnlogged) {
        this.activity = activity;
        this.isAutoLoginUnlogged = isAutoLoginUnlogged;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // No Disposable is stored, so this observer has no way to stop the stream early.
        LogUtils.dTag("Robin", "onSubscribe~~~~");
    }

    @Override
    public void onNext(Object o) {
        // Logging is the only effect of each emission; the first matching type chooses the label,
        // and unmatched types are skipped.
        if (o instanceof AccessTokenResp) {
            LogUtils.dTag("Robin", "Acme电视第三方登陆：" + GsonUtils.toJson(o));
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
        LogUtils.eTag("Robin","初始化失败[Acme-用户中心未登录]...error:"+e.getMessage());
        // onError is terminal in RxJava, so after it this observer will not see onComplete and
        // will not open the main screen.
        PrepareLoadingActivity.onLoadFailed(activity,isAutoLoginUnlogged,e);
    }

    @Override
    public void onComplete() {
        LogUtils.dTag("Robin","初始化完成...");
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Reached only after the whole init chain has emitted without error.
        PrepareLoadingActivity.enterMainFrom(activity);
    }
}

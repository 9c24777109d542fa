/*
 * Observes the start-up initialisation stream used after a third-party login on
 * PrepareLoadingActivity. Each response is logged as JSON with a label picked by type; onError
 * logs and passes isAutoLogin to onLoadFailed; onComplete hides the progress bar and moves to the
 * main screen. Apart from its log labels it works like the other two init observers.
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

public class InitSubscriberThirdPartyLogin implements Observer<Object> {
    public final PrepareLoadingActivity activity;
    /**
     * Used only as the flag passed to onLoadFailed when the stream fails.
     */
    public final boolean isAutoLogin;

    public InitSubscriberThirdPartyLogin(PrepareLoadingActivity activity, boolean isAutoLogin) {
        this.activity = activity;
        this.isAutoLogin = isAutoLogin;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is dropped, so cancelling the stream has to happen elsewhere.
        LogUtils.dTag("Robin", "onSubscribe~~~~");
    }

    @Override
    public void onNext(Object o) {
        // Emissions are logged and nothing more; a type outside these five produces no log line.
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
        LogUtils.eTag("Robin","初始化失败[Acme-用户中心已登录]...error:"+e.getMessage());
        // Once onError runs RxJava will not call onComplete, so a failed init never reaches
        // enterMainFrom through this observer.
        PrepareLoadingActivity.onLoadFailed(activity,isAutoLogin,e);
    }

    @Override
    public void onComplete() {
        LogUtils.dTag("Robin","初始化完成...");
        // Hiding comes before leaving the screen so the bar is not left spinning if the main
        // screen opens over it.
        activity.progressBar.setVisibility(View.INVISIBLE);
        PrepareLoadingActivity.enterMainFrom(activity);
    }
}

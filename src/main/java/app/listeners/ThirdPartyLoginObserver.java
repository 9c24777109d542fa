/*
 * Observes the RxJava stream of responses from the third-party login for the bridge activity.
 * onNext only logs, matching by type: the token response is masked, four other types are written
 * as Gson JSON, and anything else is skipped. onComplete hides the progress bar and reports
 * success to the activity, while onError hands the throwable to the activity's error step.
 */
package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.ChangHongLoginBridgeActivity;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.UserVipInfo;
import com.callera.tvthumb.bean.resp.user.AccessTokenAuthResp;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ThirdPartyLoginObserver implements Observer<Object> {
    public final ChangHongLoginBridgeActivity activity;

    public ThirdPartyLoginObserver(ChangHongLoginBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is dropped, so the stream can only end by itself, through completion or
        // an error.
        LogUtils.dTag("Taylor", "onSubscribe~~~~");
    }

    @Override
    public void onComplete() {
        LogUtils.dTag("Taylor", "初始化完成...");
        // INVISIBLE keeps the bar's layout space, so the screen does not shift when it hides.
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Per RxJava's contract this comes after every onNext and never after onError, so the
        // success step sees the whole login sequence finished.
        ChangHongLoginBridgeActivity.notifyLoginSuccess(activity);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.eTag("Taylor", "初始化失败...error:" + e.getMessage());
        // Completion will not follow an error, so the progress bar is not hidden by this observer
        // when login fails.
        ChangHongLoginBridgeActivity.notifyError(activity, e);
    }

    @Override
    public void onNext(Object t) {
        // The branches are checked in order and only the first match logs; items of any other type
        // produce no output.
        if (t instanceof AccessTokenResp) {
            // the response carries the access token, so its content is not logged
            LogUtils.dTag("Taylor", "长虹电视第三方登陆：***");
        } else if (t instanceof AccessTokenAuthResp) {
            // The whole auth response is serialized, so all its fields reach the debug log.
            LogUtils.dTag("Taylor", "鉴权信息：" + GsonUtils.toJson(t));
        } else if (t instanceof ThumbUserInfo) {
            LogUtils.dTag("Taylor", "用户基本信息：" + GsonUtils.toJson(t));
        } else if (t instanceof UserVipInfo) {
            LogUtils.dTag("Taylor", "用户权益信息：" + GsonUtils.toJson(t));
        } else if (t instanceof AppConfigs) {
            LogUtils.dTag("Taylor", "配置信息：" + GsonUtils.toJson(t));
        }
    }
}

package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.ChangHongLoginBridgeActivity;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.UserVipInfo;
import com.callera.tvthumb.bean.resp.user.AccessTokenAuthResp;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;

import e.e.a.b.q;
import e.e.a.b.z;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Logs each step of the login setup stream, then on completion hides the progress bar and reports
 * login success to the bridge activity.
 */
public class LoginInitObserver implements Observer<Object> {
    public final ChangHongLoginBridgeActivity activity;

    public LoginInitObserver(ChangHongLoginBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        z.a("Taylor", new Object[]{"onSubscribe~~~~"});
    }

    @Override
    public void onComplete() {
        z.a("Taylor", new Object[]{"初始化完成..."});
        // Only completion hides the progress bar. After an error it stays visible.
        activity.progressBar.setVisibility(View.INVISIBLE);
        ChangHongLoginBridgeActivity.notifyLoginSuccess(activity);
    }

    @Override
    public void onError(Throwable e) {
        z.b("Taylor", new Object[]{"初始化失败...error:" + e.getMessage()});
        // RxJava never calls onComplete after onError, so a failed stream is reported only as an
        // error, never as a login success.
        ChangHongLoginBridgeActivity.notifyError(activity, e);
    }

    @Override
    public void onNext(Object t) {
        // Items of any other type are ignored without logging.
        if (t instanceof AccessTokenResp) {
            // the response carries the access token, so its content is not logged
            z.a("Taylor", new Object[]{"获取访问令牌：***"});
        } else if (t instanceof AccessTokenAuthResp) {
            z.a("Taylor", new Object[]{"鉴权信息：" + q.a(t)});
        } else if (t instanceof ThumbUserInfo) {
            z.a("Taylor", new Object[]{"用户基本信息：" + q.a(t)});
        } else if (t instanceof UserVipInfo) {
            z.a("Taylor", new Object[]{"用户权益信息：" + q.a(t)});
        } else if (t instanceof AppConfigs) {
            z.a("Taylor", new Object[]{"配置信息：" + q.a(t)});
        }
    }
}

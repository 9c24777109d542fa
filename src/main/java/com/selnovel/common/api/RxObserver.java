/*
 * Base RxJava Observer for API calls that ties a subscription to a screen. It can show a
 * LoadingDialog while the request runs and forwards each value to onSuccess. Any error becomes a
 * numeric code and message, handed to onFailure through showError. The Disposable kept from
 * onSubscribe is disposed when the user cancels the dialog, or when the LifecycleOwner it
 * registered with is destroyed. The dialog is dismissed on error or on the first completion.
 */
package com.selnovel.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import api.ApiException;

import app.util.Logger;
import app.view.listener2.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<T>, LifecycleObserver {

    public Disposable disposable;
    public boolean showLoading;
    /**
     * Only the last two constructors set this; the first two leave dialogs cancelable.
     */
    public boolean cancelable = true;
    public String loadingMessage;
    /**
     * Guards onComplete so the dismiss and log run at most once.
     */
    public boolean completed;
    public LoadingDialog loadingDialog;
    public Context context;

    public RxObserver(Context context) {
        this.context = context;
        // Registration happens only when the context is a LifecycleOwner; other contexts never
        // reach onDestroy this way.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public RxObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Neither of the last two constructors registers with a lifecycle, so observers built through
     * them are not disposed automatically on destroy.
     */
    public RxObserver(Context context, boolean showLoading, boolean hasMessage, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        // Without a message the dialog gets an empty string rather than null.
        this.loadingMessage = hasMessage ? "正在加载中..." : "";
        this.cancelable = cancelable;
    }


    public RxObserver(Context context, boolean showLoading, boolean hasMessage, String message, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        this.loadingMessage = hasMessage ? message : "";
        this.cancelable = cancelable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        Logger.debug("RxObserver", "onSubscribe: 订阅线程：" + Thread.currentThread());

        // The dialog needs an Activity context; with any other context, or with showLoading false,
        // the request runs without one.
        if (context != null && context instanceof Activity) {
            // Checking for an existing dialog keeps a second subscription of the same observer
            // from opening another one.
            if (loadingDialog == null && showLoading) {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelable(cancelable);
                loadingDialog.setCanceledOnTouchOutside(cancelable);
                loadingDialog.setMessage(loadingMessage);
                loadingDialog.show();
                // Cancelling the dialog disposes the subscription and clears the field, so
                // onDestroy does not dispose it a second time.
                loadingDialog.setOnCancelListener(dialog -> {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        disposable = null;
                    }
                });
            }

        }

    }

    @Override
    public final void onNext(T t) {
        Logger.info("RxObserver", "onNext:" + " ~~");
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        Logger.info("RxObserver", "onError:" + " ～～～");
        if (loadingDialog != null && showLoading) {
            loadingDialog.dismiss();
        }
        //设置一些异常提示信息，可根据实际情况添加
        if (e instanceof SocketTimeoutException) {
            // Fixed codes 1 to 5 mark transport failures. The branch order matters because
            // ConnectException extends SocketException, so testing SocketException first would
            // report refused connections as code 3.
            int ex = 1;
            String errorMessage = "请求超时";
            showError(ex, errorMessage);
        } else if (e instanceof ConnectException) {
            //连接超时
            int ex = 2;
            String errorMessage = "网络连接超时";
            showError(ex, errorMessage);
        } else if (e instanceof SocketException) {
            int ex = 3;
            String errorMessage = "网络异常，请稍后重试";
            showError(ex, errorMessage);
        } else if (e instanceof UnknownHostException) {
            int ex = 4;
            String errorMessage = "请检查网络";
            showError(ex, errorMessage);
        } else if (e instanceof SSLHandshakeException) {
            int ex = 5;
            String errorMessage = "安全证书异常";
            showError(ex, errorMessage);
        } else if (e instanceof ApiException) {
            //服务器返回failed
            ApiException apiException = (ApiException) e;
            String errorMessage = apiException.getErrorMsg();
            String url = apiException.getApiUrl();
            // Server-side failures pass the API's own code through unchanged.
            int ex = apiException.getCode();
            showError(ex, errorMessage);
            Logger.error("RxObserver", "MHttpException onError~~~ code:" + ex + "  errorMessage:" + errorMessage + "  apiUrl:" + url);
            //服务器返回的
        } else if (e instanceof HttpException) {
            // For HTTP errors the code is the response status, such as 404, and the message is
            // Retrofit's exception text.
            int ex = ((HttpException) e).code();
            String errorMessage = e.getMessage();
            Logger.errorWithThrowable("RxObserver", "HttpException：", e);
            showError(ex, errorMessage);
        } else {
            Logger.errorWithThrowable("RxObserver", "未处理的异常", e);
            // Anything else gets code -1; a null message then becomes the unknown-error text plus
            // the code, for example "未知错误 -1".
            showError(-1, e.getMessage());
        }
    }

    /**
     * Overriding this without calling super skips onFailure and so the default toast.
     */
    public void showError(int ex, String errorMessage) {
        onFailure(ex, errorMessage);
    }

    /**
     * The older name of showError's hook: observers override either one. The default logs the
     * failure and shows it as a toast.
     */
    public void onFailure(int ex, String errorMessage) {

        Logger.error("RxObserver", "onError~~~ code:" + ex + "  errorMessage:" + errorMessage);

        // An empty or null message is replaced with a fixed text carrying the code, so the toast
        // is never blank.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "未知错误 " + ex;
        } else {
            // Known raw server or mail error substrings are swapped for short user-facing texts;
            // the first matching test wins, and unmatched messages are shown as received.
            if (errorMessage.contains("550 Mailbox not found or access denied") || errorMessage.contains("SMTPAddressFailedException")) {
                errorMessage = "输入的邮箱账号不正确";
            } else if (errorMessage.contains("Message:access so fast")) {
                errorMessage = "访问速度过快，请稍后再试";
            } else if (errorMessage.contains("Message:用户已绑定账号手机")) {
                errorMessage = "手机号已绑定";
            } else if (errorMessage.contains("Message:手机已经被绑定或已经被其他用户使用")) {
                errorMessage = "手机号已被绑定";
            }

        }
        ToastUtils.showShort(errorMessage);

    }


    /**
     * Called once for each value emitted, from onNext.
     */
    public abstract void onSuccess(T t);

    @Override
    public void onComplete() {
        if (completed) return;
        completed = true;
        if (loadingDialog != null && showLoading) {
            loadingDialog.dismiss();
        }
        Logger.info("RxObserver", "onComplete:" + " ～～～");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Runs on the owner's ON_DESTROY for observers registered in the constructor, so a request
        // that outlives its screen is disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}

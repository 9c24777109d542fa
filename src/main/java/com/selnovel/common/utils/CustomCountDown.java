package com.selnovel.common.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.common.utils.internal.CountDownHandler;

/**
 * 一个可随页面（LifecycleOwner）销毁而取消的倒计时
 */
public abstract class CustomCountDown implements LifecycleObserver {
    public final long millisInFuture;

    public final long countDownInterval;

    /**
     * Set by start() to elapsedRealtime plus millisInFuture, e.g. 10000 + 5000 = 15000. Stays 0 if
     * start() never ran or millisInFuture was not positive.
     */
    public long endTime;

    public boolean cancelled = false;
    public boolean started = false;
    public boolean finished = false;

    public CustomCountDown(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 在LifecycleOwner被摧毁时调用
     * 遵守ON_DESTROY
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (!cancelled) { //销毁时任然有效，关闭之
            Log.d("CustomCountDown", "页面已销毁。。。取消计时");
            cancel();
        }
    }

    /**
     * Repeated calls do nothing. It only drops queued MSG messages, so a callback already running
     * still completes.
     */
    public synchronized final void cancel() {
        if (cancelled) { //取消了就不再次取消
            return;
        }
        cancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Runs at most once per instance. started is never reset, so calling start() after cancel()
     * returns without restarting.
     */
    public synchronized final CustomCountDown start() {
        if (started) {   //已经开始了，就跳过
            return this;
        }
        started = true;

        this.cancelled = false;

        // A non-positive duration calls onFinish2() synchronously on the caller's thread and posts
        // nothing. finished is not set on this path.
        if (millisInFuture <= 0) { //立即完成，不需要一段段的回到
            onFinish2();
            return this;
        }

        // elapsedRealtime is monotonic, so changing the wall clock does not move the end time.
        this.endTime = SystemClock.elapsedRealtime() + millisInFuture; //结束的时间
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * The only message code; cancel() removes queued messages by this value.
     */
    private static final int MSG = 1;

    /**
     * This field initializer runs before the constructor body, so CountDownHandler receives this
     * while millisInFuture and countDownInterval are still 0.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new CountDownHandler(this);

    public static CustomCountDown create(long millisInFuture, long countDownInterval, final LifecycleOwner owner, final CountDownListener listener) {
        CustomCountDown temp = new CustomCountDown(millisInFuture, countDownInterval) {
            @Override
            public void onTick2(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish2() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

        };
        if (owner != null) {
            owner.getLifecycle().addObserver(temp);
        }
        return temp;
    }

    public interface CountDownListener {
        public void onTick(long millisUntilFinished);

        public void onFinish();
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick2(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish2();

    /**
     * Test whether the countdown is canceled.
     *
     * @param tct countdown to be tested.
     * @return whether the countdown is canceled or not.
     */

    public static boolean isCancelled(CustomCountDown tct) {
        return tct.cancelled;
    }

    /**
     * Test whether the countdown is finished.
     *
     * @param tct countdown to be tested.
     * @return whether the countdown is finished or not.
     */

    public static boolean isFinished(CustomCountDown tct) {
        return tct.finished;
    }

    /**
     * Get end time of the countdown.
     *
     * @param tct countdown to get end time.
     * @return end time of the countdown.
     */

    public static long getEndTime(CustomCountDown tct) {
        return tct.endTime;
    }

    /**
     * Get countDownInterval.
     *
     * @param tct countdown to get countDownInterval.
     * @return countDownInterval of the countdown.
     */

    public static long getInterval(CustomCountDown tct) {
        return tct.countDownInterval;
    }

}

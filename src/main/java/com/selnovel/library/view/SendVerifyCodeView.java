/*
 * A text button whose state lives in count, totalCount and counting. startCountdown and
 * resetCountdown clear pending handler messages, set those fields and redraw through refreshText,
 * while the click listener ignores taps as long as counting is true. startCountdown posts message
 * 1 one second ahead on a VerifyCodeHandler bound to this view. The public static helpers read or
 * bump the fields and hand out the handler and the finish callback. Detaching from the window
 * drops any queued messages.
 */
package com.selnovel.library.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import app.view.verifycode.VerifyCodeHandler;

/**
 * “发送验证码”按钮：点击时交给 OnSendCodeListener 发送，发送成功后由调用方调用 startCountdown()，
 * 之后每秒刷新一次剩余秒数，60 秒后恢复为可再次发送。
 */
public class SendVerifyCodeView extends TextView {

    public static final String DEFAULT_TEXT = "发送验证码";

    public interface OnSendCodeListener {
        /**
         * 点击发送验证码
         */
        void onSendCode();

        /**
         * 倒计时结束
         */
        void onCountdownFinish();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Counts up from 0 after startCountdown; the text shows totalCount minus this value.
     */
    public int count;
    public int totalCount = 60;
    public boolean counting;
    public OnSendCodeListener onSendCodeListener;
    /**
     * Forwards to the listener held at call time, so it still works when the listener is set or
     * replaced after construction; with none set, it does nothing.
     */
    public final OnFinishListener onFinishListener;
    public final VerifyCodeHandler countdownHandler;

    public SendVerifyCodeView(Context context) {
        this(context, null);
    }

    public SendVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SendVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countdownHandler = new VerifyCodeHandler(this);
        onFinishListener = () -> {
            if (onSendCodeListener != null) {
                onSendCodeListener.onCountdownFinish();
            }
        };
        setFocusable(true);
        setText(DEFAULT_TEXT);
        // 倒计时期间点击无效
        setOnClickListener(v -> {
            if (!counting && onSendCodeListener != null) {
                onSendCodeListener.onSendCode();
            }
        });
    }

    public void setOnSendCodeClickListener(OnSendCodeListener listener) {
        this.onSendCodeListener = listener;
    }

    /**
     * 开始 60 秒倒计时，每秒一次
     */
    public void startCountdown() {
        // Clearing first keeps a repeated call from leaving an earlier message queued next to the
        // new one.
        countdownHandler.removeCallbacksAndMessages(null);
        count = 0;
        counting = true;
        // With count 0 and totalCount 60, this shows "60秒后重新发送" at once, before the first delayed
        // message arrives.
        refreshText(this);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 停止倒计时并恢复“发送验证码”
     */
    public void resetCountdown() {
        countdownHandler.removeCallbacksAndMessages(null);
        count = 0;
        counting = false;
        refreshText(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public static void increaseCount(SendVerifyCodeView view) {
        view.count++;
    }

    public static void refreshText(SendVerifyCodeView view) {
        if (view.counting) {
            // For example, after 15 increaseCount calls, 60 - 15 = 45 gives "45秒后重新发送".
            view.setText((view.totalCount - view.count) + "秒后重新发送");
        } else {
            view.setText(DEFAULT_TEXT);
        }
    }

    public static int getCount(SendVerifyCodeView view) {
        return view.count;
    }

    public static int getTotalCount(SendVerifyCodeView view) {
        return view.totalCount;
    }

    public static OnFinishListener getOnFinishListener(SendVerifyCodeView view) {
        return view.onFinishListener;
    }

    public static Handler getCountdownHandler(SendVerifyCodeView view) {
        return view.countdownHandler;
    }
}

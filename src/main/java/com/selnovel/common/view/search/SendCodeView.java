package com.selnovel.common.view.search;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.listener.sendcode.SendCodeHandler;

/**
 * "获取验证码" text with a countdown: startCountdown disables it and shows the seconds left once
 * a second (SendCodeHandler), until the total is reached; then the text comes back and the finish
 * listener runs.
 */
public class SendCodeView extends AppCompatTextView {

    public static final String DEFAULT_TEXT = "获取验证码";

    public interface OnFinishListener {
        void onFinish();
    }

    public int count;
    public int totalCount = 60;
    public boolean counting;
    public OnFinishListener onFinishListener;
    public final SendCodeHandler countdownHandler = new SendCodeHandler(this);

    public SendCodeView(Context context) {
        this(context, null);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(DEFAULT_TEXT);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void startCountdown() {
        countdownHandler.removeCallbacksAndMessages(null);
        count = 0;
        counting = true;
        setEnabled(false);
        refreshText(this);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public void resetCountdown() {
        countdownHandler.removeCallbacksAndMessages(null);
        count = 0;
        counting = false;
        setEnabled(true);
        refreshText(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public static void increaseCount(SendCodeView view) {
        view.count++;
    }

    public static void refreshText(SendCodeView view) {
        view.setText(view.counting ? (view.totalCount - view.count) + "秒后重新获取" : DEFAULT_TEXT);
    }

    public static int getCount(SendCodeView view) {
        return view.count;
    }

    public static int getTotalCount(SendCodeView view) {
        return view.totalCount;
    }

    public static OnFinishListener getOnFinishListener(SendCodeView view) {
        return view.onFinishListener;
    }

    public static Handler getCountdownHandler(SendCodeView view) {
        return view.countdownHandler;
    }
}

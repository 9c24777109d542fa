/*
 * setStatus maps a status code to an icon, a message and a visibility. In the failure state it
 * also makes the whole view clickable, and a tap runs retryRunnable. The constructor inflates the
 * layout and finds the icon and message views. retryRunnable is a public field for the caller to
 * set.
 */
package com.selnovel.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.selnovel.common.R;

/**
 * 页面加载状态视图：加载中、加载成功（隐藏）、加载失败、空页面。
 * 加载失败时点击可重试。
 */
@SuppressLint("ViewConstructor")
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {
    /**
     * Run when the view is tapped in the failure state; while null, the tap does nothing.
     */
    public Runnable retryRunnable;
    public TextView msgView;
    public ImageView iconView;

    public GlobalLoadingStatusView(Context context) {
        super(context);
        inflate(context, R.layout.layou_status_view, this);
        iconView = findViewById(R.id.iv_img);
        msgView = findViewById(R.id.tv_tips);
    }


    public void setStatus(int status) {
        // These defaults also hold for codes outside 1 to 4: the view stays visible with the
        // loading icon, the str_none text and no click listener.
        boolean show = true;
        int resId = R.drawable.loading;
        int strId = R.string.str_none;
        View.OnClickListener onClickListener = null;
        switch (status) {
            // 加载中
            case 1:
                strId = R.string.loading;
                break;
            // 加载成功
            case 2:
                // Code 2 hides the view, yet the icon, text and listener below are still reset.
                show = false;
                break;
            // 加载失败
            case 3:
                strId = R.string.load_failed;
                resId = R.drawable.icon_failed;
                // When NetworkUtils.isConnected() returns false, the no-network text and icon replace the
                // generic failure ones.
                if (!NetworkUtils.isConnected()) {
                    strId = R.string.load_failed_no_network;
                    resId = R.drawable.icon_no_wifi;
                }
                // Only the failure case sets a listener; every other code passes null, which
                // removes a listener left from an earlier failure.
                onClickListener = this;
                break;
            // 空数据
            case 4:
                strId = R.string.empty;
                resId = R.drawable.icon_empty;
                break;
        }
        iconView.setImageResource(resId);
        setOnClickListener(onClickListener);
        msgView.setText(strId);
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (null != retryRunnable) {
            retryRunnable.run();
        }
    }

    /**
     * Affects only the message view; setStatus never changes this visibility, so the choice lasts
     * across status changes.
     */
    public void setMsgViewVisibility(boolean visble) {
        msgView.setVisibility(visble ? VISIBLE : GONE);
    }
}

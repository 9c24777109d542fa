/*
 * Shows a placeholder page from an inflated layout holding an icon and a tip text. Callers fill
 * these in through the setters after construction.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnovel.common.R;

/**
 * 缺省页
 *
 */
public class StatusView extends FrameLayout {

    public ImageView iconView;// 缺省标图图标
    public TextView tipsView;// 缺省提示语

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with this view as root attaches the layout's views directly, so their ids can
        // be looked up on this view right after.
        inflate(context, R.layout.layou_status_view, this);
        iconView = (ImageView) findViewById(R.id.iv_img);
        tipsView = (TextView) findViewById(R.id.tv_tips);
    }

    public void setIconResId(int resId) {
        // A zero or negative id hides the icon instead of loading it, so 0 can be passed to show
        // text only.
        if (resId > 0) {
            iconView.setImageResource(resId);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public void setTips(String strId) {
        // Null or empty text is ignored, and the previous tip stays in place.
        if (!TextUtils.isEmpty(strId)) {
            tipsView.setText(strId);
        }
    }

    public void setTipsTextColor(int colorId) {
        // The value goes straight to setTextColor, which expects a resolved ARGB color.
        tipsView.setTextColor(colorId);
    }
}

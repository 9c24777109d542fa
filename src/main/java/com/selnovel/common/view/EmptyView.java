/*
 * A placeholder frame that inflates an icon and a tips text from a layout and lets callers set the
 * icon, the message and the message colour. All three constructors lead to initView, which finds
 * the two child views the setters use.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnovel.common.R;

public class EmptyView extends FrameLayout {

    public ImageView iconView;
    public TextView tipsView;
    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        inflate(context, R.layout.layou_empty_view, this);
        iconView = findViewById(R.id.iv_img);
        tipsView = findViewById(R.id.tv_tips);
    }

    public void setIconResId(@DrawableRes int resId){
        // An id of 0 or below hides the icon instead of loading it, so 0 can be passed to show no
        // icon.
        if (resId > 0){
            iconView.setImageResource(resId);
            iconView.setVisibility(View.VISIBLE);
        }else {
            iconView.setVisibility(View.GONE);
        }

    }

    public void setTips(String tips){
        // Null or empty tips leave the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(tips)){
            tipsView.setText(tips);
        }
    }

    public void setTipsTextColor(@ColorInt int resId){
        // The value is passed straight to setTextColor as a colour int, as the ColorInt annotation
        // requires.
        tipsView.setTextColor(resId);
    }
}

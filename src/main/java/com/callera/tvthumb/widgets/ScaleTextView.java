/*
 * Focusable TextView, also in touch mode, that passes each focus change to a
 * ScaleFocusHelper.ScaleConfig created with level 6 and false.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.anim.scale.ScaleFocusHelper;

/**
 * 轻量级焦点缩放样式的设定和切换
 *
 * @see ScaleFocusHelper
 */
public class ScaleTextView extends AppCompatTextView implements View.OnFocusChangeListener {

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        if (null == scaleConfig) {
            scaleConfig = new ScaleFocusHelper.ScaleConfig(6, false);
        }
        // Registers itself as the focus listener, so a caller that sets another listener replaces
        // this one and focus changes stop reaching scaleConfig.
        setOnFocusChangeListener(this);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (null != scaleConfig) {
            scaleConfig.onFocusChange(v, hasFocus);
        }
    }


    public ScaleFocusHelper.ScaleConfig scaleConfig;

}

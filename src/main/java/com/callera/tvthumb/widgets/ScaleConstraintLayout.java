/*
 * Focusable, clickable ConstraintLayout that hands each focus change to a
 * ScaleFocusHelper.ScaleConfig built from an integer level attribute.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.domoko.thumb.R;

import app.anim.scale.ScaleFocusHelper;

/**
 * 轻量级焦点缩放样式的设定和切换
 *
 * @see ScaleFocusHelper
 */
public class ScaleConstraintLayout extends ConstraintLayout {
    public ScaleConstraintLayout(Context context) {
        this(context, null);
    }

    public ScaleConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleConstraintLayout);
        // Index 0 is the first attribute of the ScaleConstraintLayout styleable; 4 is used when
        // the layout does not set it.
        int level = typedArray.getInteger(0, 4);
        typedArray.recycle();
        if (null == scaleConfig) {
            scaleConfig = new ScaleFocusHelper.ScaleConfig(level, false);
        }
    }


    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The guard lets the public field be set to null, after which focus changes reach no
        // config.
        if (null != scaleConfig) {
            scaleConfig.onFocusChange(this, gainFocus);
        }
    }

    /**
     * Public and replaceable; the constructor fills it with the attribute level and false.
     */
    public ScaleFocusHelper.ScaleConfig scaleConfig;

}

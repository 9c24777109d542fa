/*
 * Focusable ConstraintLayout that inflates its own child layout and listens to its own focus:
 * gaining focus starts a sweep animation on the inflated light view, and losing it cancels the
 * sweep. startFocusAnimation builds a fresh ValueAnimator on each call and stores it in
 * focusAnimator, and cancelFocusAnimation cancels whichever one is stored.
 */
package com.callera.tvthumb.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.domoko.thumb.R;

import app.anim.FocusSlideUpdateListener;
import app.anim.ViewVisibilityAnimatorListener;

public class ImgConstraintLayout extends ConstraintLayout implements View.OnFocusChangeListener {

    public ImgConstraintLayout(Context context) {
        this(context, null);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_img_constra, this);
        setFocusable(true);
        // The layout is its own listener, so onFocusChange receives this view as v.
        setOnFocusChangeListener(this);
    }

    public ValueAnimator focusAnimator;

    /**
     * 获取焦点效果的动画
     */
    public final void startFocusAnimation(View viewLight) {
        // Moves the light view to the end of its parent's child list so it draws above its
        // siblings.
        viewLight.bringToFront();
        int screenWidth = getWidth();
        // Runs from -(width + 30) to width + 30, so the animated value starts and ends beyond the
        // view's width.
        focusAnimator = ValueAnimator.ofFloat(-screenWidth - 30, screenWidth + 30);
        focusAnimator.addUpdateListener(new FocusSlideUpdateListener(this,viewLight, screenWidth));
        focusAnimator.addListener(new ViewVisibilityAnimatorListener(this,viewLight));
        focusAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        //宽度每多出 355 像素，时长增加 250 毫秒
        float v = ((screenWidth / 355 - 1) * 0.25F + 1.0F) * 1000.0F;
        focusAnimator.setDuration(Float.valueOf(v).longValue());
        focusAnimator.setStartDelay(300);
        focusAnimator.start();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public final void cancelFocusAnimation() {
        if (null != focusAnimator) {
            focusAnimator.cancel();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (null != v) {
            if (hasFocus) {
                Log.e("dch", "onFocusChange: " );
                startFocusAnimation(v.findViewById(R.id.light));
            } else {
                cancelFocusAnimation();
            }
        }
    }


}

/*
 * ViewPager that blocks touch swiping unless canSwipe is set and never turns arrow keys into page
 * changes itself. Keys still reach the children first, so focus moves inside pages as usual.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

/**
 * 屏蔽左右滑动等操作，防止手势滑动，但不影响键盘子view焦点切换跟随滚动
 */

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every touch event, so a change takes effect from the next event.
     */
    public boolean canSwipe = false;


    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        super.addFocusables(views, direction, focusableMode);
        LogUtils.dTag("NoScrollViewPager", "addFocusables~~~~~~");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(canSwipe) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(canSwipe) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * 在子View不处理按键事件(没有消耗掉按键)时,使其不继续下一步的事件传递
     */
    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Returning false reports any key the children left alone as unhandled to whoever
        // dispatched it, instead of letting the pager page.
        return false;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }
}

/*
 * ViewPager that ignores all touch input and, on key down, hands focus to a linked grid when a
 * direction key toward its configured edge finds no further focusable view inside the pager.
 * gravity picks that one edge and gridView the target; with either unset, keys follow the normal
 * ViewPager handling.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.leanback.widget.BaseGridView;
import androidx.viewpager.widget.ViewPager;

/**
 * 当子View没有处理方向键导致焦点丢失时，接管键盘事件，使GridView可以继续焦点可达
 */
public class FocusScrollViewPager extends ViewPager {
    public FocusScrollViewPager(Context context) {
        this(context, null);
    }

    public FocusScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false from both touch methods leaves every touch to the children, so the pager
        // never swipes.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        return false;
    }

    /**
     * Compared for equality with a single Gravity constant, so combined flags and the default 0
     * match no direction.
     */
    public int gravity;
    public BaseGridView gridView;

    @Override
    public boolean executeKeyEvent(KeyEvent event) {

        if(event.getAction()==KeyEvent.ACTION_DOWN) {
            boolean handle = false;
            View v = null;
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT&&gravity==Gravity.START) {
                // Using the pager as search root keeps the result inside it; null means focus is
                // already at the pager's edge in that direction.
                v = FocusFinder.getInstance().findNextFocus(this, findFocus(), View.FOCUS_LEFT);
                handle = true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT&&gravity==Gravity.END) {
                v = FocusFinder.getInstance().findNextFocus(this, findFocus(), View.FOCUS_RIGHT);
                handle = true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP&&gravity==Gravity.TOP) {
                v = FocusFinder.getInstance().findNextFocus(this, findFocus(), View.FOCUS_UP);
                handle = true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN&&gravity==Gravity.BOTTOM) {
                v = FocusFinder.getInstance().findNextFocus(this, findFocus(), View.FOCUS_DOWN);
                handle = true;
            }
            // A found view, another key or a missing gridView falls through to the base pager's
            // key handling.
            if (v == null &&handle&&null!=gridView) {
                gridView.requestFocus();
                return true;
            }
        }
        return super.executeKeyEvent(event);
    }
}

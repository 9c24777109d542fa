/*
 * Image view that can be dragged inside its parent once a long press has been recognised. The
 * long-click listener sets dragging. onTouchEvent then moves the view with layout() on each move,
 * keeping it within the parent's size less the view's margins. Down, up and cancel clear the flag.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮窗小图标，长按后可在父View内自由拖动。
 */
public class MoveImageView extends AppCompatImageView {
    public MoveImageView(Context context) {
        super(context);
        initLongClick(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLongClick(context);
    }

    public final void initLongClick(Context context) {
        setOnLongClickListener(view -> {
            dragging = true;
            return true;
        });
    }

    public float downX, downY;
    public int parentWidth, parentHeight;
    public boolean dragging;
    public ViewGroup.MarginLayoutParams marginLayoutParams;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://鼠标按下
                downX = event.getX();
                downY = event.getY();
                dragging = false;//如果是点击等其他事件，手指长按会导致 dragging = true ，则不去执行点击事件
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.requestDisallowInterceptTouchEvent(true);//请求父View不要拦截事件
                    parentWidth = parent.getWidth();
                    parentHeight = parent.getHeight();
                    // The layout params must be MarginLayoutParams or this cast throws; their
                    // margins set the drag bounds.
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                }
                break;
            case MotionEvent.ACTION_MOVE://鼠标移动
                if (dragging) {
                    //改变view的位置，达到拖动的效果
                    //根据滑动距离计算新位置
                    int moveX = (int) (event.getX() - downX + getLeft());
                    int moveY = (int) (event.getY() - downY + getTop());
                    //为了不让view滑出父View外
                    moveX = Math.min(Math.max(moveX, marginLayoutParams.leftMargin), parentWidth - getWidth() - marginLayoutParams.rightMargin);
                    moveY = Math.min(Math.max(moveY, marginLayoutParams.topMargin), parentHeight - getHeight() - marginLayoutParams.bottomMargin);
                    layout(moveX, moveY, moveX + getWidth(), moveY + getHeight());//摆放元素
                }
                break;
            case MotionEvent.ACTION_UP://鼠标抬起
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL://取消移动事件
                dragging = false;
                break;
            default:
                break;
        }
        // While dragging, the event is consumed without reaching the base handling; otherwise
        // normal click and long-press handling runs.
        return dragging || super.onTouchEvent(event);
    }

}

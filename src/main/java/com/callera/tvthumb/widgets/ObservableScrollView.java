/*
 * NestedScrollView that moves focus itself on Up and Down: on key down it finds the next focusable
 * descendant in that direction, focuses it, and when it sits within 50 dp of the top or bottom
 * edge posts a ScrollToPositionTask with the offset that would centre it. The focused target is
 * kept in nextFocusView so the matching key up is consumed as well. Keys with no target inside the
 * view fall back to the base scroll view, and nested scrolling is switched off in every
 * constructor.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import app.anim.ScrollToPositionTask;

public class ObservableScrollView extends NestedScrollView {
    public static final String TAG = ObservableScrollView.class.getName();

    public ObservableScrollView(Context context) {
        super(context);
        disableNestedScrolling();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableNestedScrolling();
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableNestedScrolling();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //这个方法是我们可以用于监听我们的scrollView滚动事件的监听的
        super.onScrollChanged(l, t, oldl, oldt);
    }


    //*******************************手动控制滚动*************************************


    public void scrollIntoView(FrameLayout layoutContainer, View view) {
        if (view == null) {
            return;
        }
        /** 控制上下滚动具体逻辑 */
        int marginTop = SizeUtils.dp2px(50.0F);
        /** 屏幕上的view 的高度  */
        int viewHeight = view.getHeight();
        /** 获取测量的ScrollView 的高度 */
        int selfHeight = this.getHeight();
        int[] location = new int[2];
        int[] containerLocation = new int[2];
        view.getLocationOnScreen(location);
        this.getLocationOnScreen(containerLocation);
        // y1 is the on-screen gap from this view's top to the target's top, and y3 the gap from
        // the target's bottom to this view's bottom.
        int y1 = (location[1] - containerLocation[1]);
        /** 底边的距离 = 相对于父容器底部-(view 的top+高度) */
        int y3 = (containerLocation[1] + selfHeight) - (location[1] + viewHeight);
        // No scroll while the target stays at least 50 dp inside both edges; a negative gap means
        // it sticks out.
        if (marginTop <= y1 && marginTop <= y3) {
            return;
        }
        /** 滚动到使view 居中的位置 */
        int dec = (y1 + getScrollY()) - (selfHeight - viewHeight) / 2;
        // The view's top is taken from its on-screen position plus the current scroll, so this
        // centers correctly however deeply the view is nested. Example: height 600, view 100 high
        // at top 900: target 650.
        postOnAnimation(new ScrollToPositionTask(this, dec));
    }


    public View nextFocusView;

    /**
     * 拦截view 的事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(TAG, "dispatchKeyEvent: ------>> action=" + event.getAction());
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only Up and Down can yield a target, so other keys and presses at the first or last
            // focusable reach the base scroll view's own handling.
            final View nextFocused = findNextFocusView(event.getKeyCode());
            if (nextFocused != null) {
                this.nextFocusView = nextFocused;
                Log.d(TAG, "dispatchKeyEvent: ------>> nextFocused=" + nextFocused);
                nextFocused.requestFocus();
                scrollIntoView(this, nextFocused);
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // Consumes the key up that pairs with a handled key down, then clears the field so
            // later key ups pass through.
            if (nextFocusView != null) {
                nextFocusView = null;
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    public View findNextFocusView(int keyCode) {
        View currentFocused = findFocus();
        Log.d(TAG, "getNextFocusView: ------>> currentFocused=" + currentFocused);
        if (currentFocused != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Using this view as the search root limits results to its descendants, so null
                // comes back past the first or last focusable.
                return FocusFinder.getInstance().findNextFocus(this, currentFocused, View.FOCUS_UP);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return FocusFinder.getInstance().findNextFocus(this, currentFocused, View.FOCUS_DOWN);
            }
        }
        Log.d(TAG, "getNextFocusView: ------>> view is null....");
        return null;
    }


    /**
     * 禁用嵌套滚动
     */
    public final void disableNestedScrolling() {
        setNestedScrollingEnabled(false);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onInterceptTouchEvent: ------>>");
        return super.onInterceptTouchEvent(ev);
    }
}

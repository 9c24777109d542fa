/*
 * Tab grid that blocks left and right focus moves except onto the tv_main_title view, shaking the
 * focused view instead, and turns Back into a jump to position 4. focusSearch does the blocking
 * while the grid is idle; keys the base grid leaves unhandled go to handleDirectionKey, whose
 * focusNextOrShake searches again from the focused descendant and shakes it at an edge. The two
 * shake paths each lazily load and cache their own copy of the same animation.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.domoko.thumb.R;

/**
 * 用于处理边界焦点丢失时添加的焦点翻转
 */

public class TabHorizontalGridView extends HorizontalGridView {

    public TabHorizontalGridView(Context context) {
        this(context, null);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 焦点到达最后之后的动画
     */
    public Animation shakeAnimation;

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused != null) {
            View nextFocus = FocusFinder.getInstance().findNextFocus(this, focused, direction);

            // The search root is this grid, so null means the grid's edge. Pressing Right onto a
            // view with any other id, or past the last tab, shakes and returns null so focus
            // stays; while the grid scrolls, the base search runs instead.
            if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
                    (nextFocus == null || (nextFocus.getId() != R.id.tv_main_title)) && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                if (shakeAnimation == null) {
                    shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
                }
                focused.clearAnimation();
                focused.startAnimation(shakeAnimation);
                return null;
            }
        }
        return super.focusSearch(focused, direction);
    }


    public boolean handleDirectionKey(KeyEvent event){
        int keyCode = event.getKeyCode();

        if(event.getAction() == KeyEvent.ACTION_DOWN){
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                return focusNextOrShake(View.FOCUS_LEFT);
            }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                return focusNextOrShake(View.FOCUS_RIGHT);
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){//按下返回键
            // Back is consumed only away from position 4; at position 4 it is passed to the base
            // grid.
            if(getSelectedPosition() != 4){
                if(getVisibility() != VISIBLE){
                    setVisibility(VISIBLE);
                }
                setSelectedPositionSmooth(4);
                return true;
            }
        }

        // handleDirectionKey runs only when the base dispatch left the key unhandled.
        return super.dispatchKeyEvent(event) || handleDirectionKey(event);
    }

    public boolean focusNextOrShake(int FOCUS_DIRECTION) {
        View focused = this.findFocus();
        View findFrom = null;
        // findFrom stays null when the grid itself holds focus or the focused view is not inside
        // this grid.
        if (focused == this) {
            findFrom = null;
        } else if (focused != null) {
            ViewParent ancestor = focused.getParent();
            boolean isAncester = false;
            while (ancestor instanceof ViewGroup) {
                if (ancestor == this) {
                    isAncester = true;
                    break;
                }
                ancestor = ancestor.getParent();
            }
            if (isAncester) {
                findFrom = focused;
            } else {
                StringBuilder msg = new StringBuilder();
                msg.append(focused.getClass().getSimpleName());

                for (ViewParent ancestorxx = focused.getParent(); ancestorxx instanceof ViewGroup; ancestorxx = ancestorxx.getParent()) {
                    msg.append(" => ").append(ancestorxx.getClass().getSimpleName());
                }
            }
        }
        View view = FocusFinder.getInstance().findNextFocus(this, findFrom, FOCUS_DIRECTION);

        // With a null findFrom nothing shakes, yet the key is still reported as handled.
        if ((view == null || view == findFrom) && (FOCUS_DIRECTION == View.FOCUS_LEFT || FOCUS_DIRECTION == View.FOCUS_RIGHT)) {
            shakeView(findFrom);
            return true;
        }
        return false;
    }

    public Animation edgeShakeAnimation;

    public final void shakeView(View v) {
        // No shake is started while the grid is scrolling.
        if (v != null && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            if (edgeShakeAnimation == null) {
                edgeShakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
            }
            v.clearAnimation();
            v.startAnimation(edgeShakeAnimation);
        }
    }
}

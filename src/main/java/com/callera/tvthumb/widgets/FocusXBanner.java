/*
 * Banner whose key handling depends on focusCanOut. When it is false, Up and Down on key down are
 * consumed and send focus to the views named by the banner's next-focus-down and next-focus-up
 * ids, looked up from the root view. When it is true, the default, Left on the first item and
 * Right on the last item or in an empty banner return false before reaching the children, so the
 * key counts as unhandled and focus can leave; other keys go to the base banner.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.callera.tvthumb.widgets.banner.XXBanner;

import com.blankj.utilcode.util.LogUtils;

public class FocusXBanner extends XXBanner {
    public FocusXBanner(Context context) {
        super(context);
        // Descendants get first claim on focus; the banner itself takes focus only when none of
        // them accepts it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(!focusCanOut){
            if (hasFocus() && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    //向下移动焦点
                    int nextFocusDownId = getNextFocusDownId();
                    if (nextFocusDownId != View.NO_ID) {
                        View nextFocusDownView = getViewPager().getRootView().findViewById(nextFocusDownId);
                        nextFocusDownView.requestFocus();
                    }
                    // Consumed even when no id is set, so in this mode a vertical key never lets
                    // default focus search move out.
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    //向上移动焦点
                    int nextFocusUpId = getNextFocusUpId();
                    if (nextFocusUpId != View.NO_ID) {
                        View nextFocusUpView = getViewPager().getRootView().findViewById(nextFocusUpId);
                        nextFocusUpView.requestFocus();
                    }
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        }else {
            boolean hasFocus = hasFocus();
            View focus = findFocus();
            int position = getBannerCurrentItem();
            int totalSize = getRealCount();
            LogUtils.dTag("Morgan", "dispatchKeyEvent~~~~~~hasFocus:" + hasFocus + "  focus:" + focus + " realCount:" + totalSize + " currentItem:" + position + " event:" + event);
            if (hasFocus && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // position is treated as a zero-based index, so 0 is the first item.
                    if (position <= 0) {
                        LogUtils.dTag("Morgan", "1111111111");
                        return false;
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Example with 5 items: Right at position 4 returns false; totalSize 0 covers
                    // an empty banner.
                    if (position == totalSize - 1 || totalSize == 0) {
                        LogUtils.dTag("Morgan", "222222");
                        return false;
                    }
                }
            }
            return super.dispatchKeyEvent(event);
        }
    }

    public FocusXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public boolean focusCanOut = true;

    public void setFocusCanOut(boolean focusCanOut) {
        this.focusCanOut = focusCanOut;
    }

    public FocusXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }


}

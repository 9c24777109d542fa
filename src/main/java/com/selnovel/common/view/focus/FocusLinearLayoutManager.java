/*
 * Keeps D-pad focus moving through a linear list by scrolling the next item into place when it
 * lies past the last visible one. It also makes smooth scrolls stop with the target item centred.
 * onInterceptFocusSearch works from the focused child's adapter position. smoothScrollToPosition
 * hands each request to the private centring scroller.
 */
package com.selnovel.common.view.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FocusLinearLayoutManager extends LinearLayoutManager {
    public FocusLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FocusLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Down and right count as +1, up and left as -1, and other directions leave the position
     * unchanged. When the neighbour would fall outside 0..itemCount-1, null is returned without
     * calling the superclass. Only a forward move past the last visible item requests
     * scrollToPosition before deferring to the superclass.
     */
    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        View outFocus = null;
        View currentFocus = this.getFocusedChild();
        if (currentFocus == null) {
            return super.onInterceptFocusSearch(focused, direction);
        }

        int currentPosition = this.getPosition(currentFocus);
        int itemCount = this.getItemCount();
        int lastItemPosition = this.findLastVisibleItemPosition();

        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_RIGHT) {
            currentPosition++;
        } else if (direction == View.FOCUS_UP || direction == View.FOCUS_LEFT) {
            currentPosition--;
        }

        //在合理范围
        if (currentPosition >= 0 && currentPosition < itemCount) {
            if (currentPosition > lastItemPosition) { //不在屏幕中
                this.scrollToPosition(currentPosition);
                outFocus = super.onInterceptFocusSearch(focused, direction);
            } else {
                outFocus = super.onInterceptFocusSearch(focused, direction);
            }
        }
        return outFocus;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        this.startSmoothScroll(linearSmoothScroller);
    }

    // 让选中的view滚动到中间
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returns the distance that puts the view's centre on the box's centre and ignores
         * snapPreference. For example, box 0..1000 and view 800..1000 give 500 - 900 = -400.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * This is milliseconds per pixel: at 320 dpi it is 0.3125, so a 1000-pixel scroll takes
         * about 312 ms.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 100f / displayMetrics.densityDpi;
        }
    }
}

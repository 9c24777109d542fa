/*
 * Works out which adapter position a D-pad move should reach in a grid, and uses it when
 * RecyclerView's own focus search fails. onFocusSearchFailed passes the focused item's position to
 * getTargetPosition. That method turns the direction into a position step through
 * getDirectionStep. It then rejects any step that isCrossingEdge finds would wrap into another row
 * or column, or leave the item range.
 */
package com.selnovel.common.view.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FocusGridLayoutManager extends GridLayoutManager {
    public FocusGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //获取目标Index
    public int getTargetPosition(int position, int direction) {
        int step = getDirectionStep(direction);
        // A step of 0, which any direction other than the four arrows gives, is never a move, so
        // the same position comes back either way.
        if (isCrossingEdge(position, step)) {
            return position;
        }
        return position + step;
    }

    //获取焦点方向对应的位置偏移
    public int getDirectionStep(int direction) {
        int spanCount = getSpanCount();
        //判断horizontal还是vertical
        int layout = getOrientation();
        // In a vertical grid a row holds spanCount items, so left and right move by one and up and
        // down move by a whole row; a horizontal grid swaps the two. With spanCount 4 in a
        // vertical grid, FOCUS_DOWN gives +4 and FOCUS_LEFT gives -1.
        if (layout == RecyclerView.VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                return -1;
            } else if (direction == View.FOCUS_UP) {
                return -spanCount;
            } else if (direction == View.FOCUS_RIGHT) {
                return 1;
            } else if (direction == View.FOCUS_DOWN) {
                return spanCount;
            }
        } else if (layout == RecyclerView.HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                return -spanCount;
            } else if (direction == View.FOCUS_UP) {
                return -1;
            } else if (direction == View.FOCUS_RIGHT) {
                return spanCount;
            } else if (direction == View.FOCUS_DOWN) {
                return 1;
            }
        } else {
            return 0;
        }
        return 0;
    }

    @Override
    public int getSpanCount() {
        return super.getSpanCount();
    }

    @Override
    public View getChildAt(int index) {
        return super.getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return super.getChildCount();
    }

    @Override
    public View getFocusedChild() {
        return super.getFocusedChild();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getPosition(View view) {
        return super.getPosition(view);
    }

    /**
     * The superclass search is used only as a guard: if it finds nothing, null is returned.
     * Otherwise its result is replaced by the view at the computed target, which is null when that
     * position is not laid out. When the move would cross an edge, the target equals the focused
     * item's own position, so that item's view is returned and focus stays put.
     */
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //寻找下一个view
        View nextFindView = super.onFocusSearchFailed(focused, direction, recycler, state);
        if (null == nextFindView) {
            return null;
        }

        int adapterPosition = getPosition(focused);
        int targetPosition = getTargetPosition(adapterPosition, direction);
        return findViewByPosition(targetPosition);
    }

    //是否换行或则出现越界的情况了
    public final boolean isCrossingEdge(int position, int step) {
        int spanCount = getSpanCount();
        // Steps of ±1 move inside a row or column and must not wrap. With spanCount 3, position 5
        // and step +1: 5 % 3 = 2, then 2 + 1 = 3, which is outside 0..2, so the move crosses.
        // Larger steps only need to land inside 0..itemCount-1.
        if (Math.abs(step) == 1) {
            int positionInSpanCount = position % spanCount;
            position = positionInSpanCount + step;
            if (position < 0 || position >= spanCount) {
                return true;
            } else {
                return false;
            }

        } else {
            int add = position + step;
            return add < 0 || add >= getItemCount();
        }
    }
}

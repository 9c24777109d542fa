/*
 * Horizontal leanback grid that draws its focused child last and, when the grid itself takes
 * focus, passes focus to its first attached child. The custom drawing order applies only when the
 * layout manager is a RecyclerView GridLayoutManager; otherwise the base order is kept.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OrderHorizontalGridView extends HorizontalGridView {
    public OrderHorizontalGridView(Context context) {
        this(context,null);
    }

    public OrderHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            View focusedChild = getFocusedChild();
            return computeChildDrawingIndex(childCount, i, focusedChild);
        }else{
            return super.getChildDrawingOrder(childCount, i);
        }

    }

    public final int computeChildDrawingIndex(int childCount, int i, View focusedChild) {
        int result = i;

        if (focusedChild == null) {
            result = i;
        } else {
            int attachedToIndex = indexOfChild(focusedChild);
            // Example with 5 children and focus at index 1: slots 0 to 4 draw children 0, 4, 3, 2,
            // 1, so children after the focused one draw in reverse and the focused one draws last.
            if (i < attachedToIndex) {
                result = i;
            } else {
                if (i < childCount - 1) {
                    int order = childCount - 1 - i;
                    result = attachedToIndex + order;
                } else {
                    result = attachedToIndex;
                }
            }

        }
        return result;
    }


    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // Index 0 among attached children, which need not be adapter position 0 once the grid
            // has scrolled.
            View childOne = getChildAt(0);
            if(null!=childOne){
                childOne.requestFocus();
            }
        }
    }
}

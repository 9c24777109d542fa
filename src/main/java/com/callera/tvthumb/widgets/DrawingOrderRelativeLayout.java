/*
 * LinearLayout that draws its focused direct child last so it paints over its siblings. Key
 * dispatch records the focused child's index and requests a redraw, and getChildDrawingOrder swaps
 * that index with the last drawing slot.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class DrawingOrderRelativeLayout extends LinearLayout {

    public int currentPosition = 0;



    public DrawingOrderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the framework never asks getChildDrawingOrder; the single-argument
        // constructor does not set it.
        setChildrenDrawingOrderEnabled(true);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // indexOfChild gives -1 when focus is outside this layout or deeper than a direct child,
        // and the stored position is then kept.
        int currentFocusIndex = indexOfChild(findFocus());
        if(currentFocusIndex>=0&&currentFocusIndex<getChildCount()){
            setCurrentPosition(currentFocusIndex);
            postInvalidate();
        }
        return super.dispatchKeyEvent(event);
    }

    public DrawingOrderRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        int currentFocusIndex = indexOfChild(getFocusedChild());
        if(currentFocusIndex>=0&&currentFocusIndex<childCount){
            setCurrentPosition(currentFocusIndex);
        } else if (currentPosition >= childCount) {
            setCurrentPosition(childCount - 1);
        }
        // Example with 4 children and focus at index 1: slots 0 to 3 draw children 0, 3, 2, 1.
        if (i == childCount - 1) {
            return currentPosition;
        } else if (i == currentPosition) {
            return childCount - 1;
        } else {
            return i;
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}

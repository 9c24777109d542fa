/*
 * HorizontalScrollView that keeps a focused child's rectangle scrollSpeed pixels away from the
 * left and right edges when scrolling it into view. scrollSpeed is read from the first attribute
 * of the SmoothHorizontalScrollView styleable, defaulting to 100.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.domoko.thumb.R;

public class SmoothHorizontalScrollView extends HorizontalScrollView {

    public int scrollSpeed = 0;

    public SmoothHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmoothHorizontalScrollView);
        scrollSpeed = typedArray.getInt(0, 100);
        typedArray.recycle();
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (getChildCount() == 0) return 0;
        int width = getWidth();
        int screenLeft = getScrollX();
        int screenRight = screenLeft + width;

        // The margin is skipped when the rectangle touches the start or end of the content, so the
        // first and last items may sit flush with the edges.
        if (rect.left > 0) {
            screenLeft += scrollSpeed;
        }
        if (rect.right < getChildAt(0).getWidth()) {
            screenRight -= scrollSpeed;
        }
        int dx = 0;
        if (rect.right > screenRight && rect.left > screenLeft) {
            // Example: width 1000, scroll 0, margin 100, rect 850 to 1050 inside wider content:
            // the right limit becomes 900, so dx is 150 and the rect ends 100 px from the edge.
            dx += rect.width() > width ? rect.left - screenLeft : rect.right - screenRight;
            dx = Math.min(dx, getChildAt(0).getRight() - screenRight);
        } else if (rect.left < screenLeft && rect.right < screenRight) {
            dx -= rect.width() > width ? screenRight - rect.right : screenLeft - rect.left;
            // Clamped so the scroll never goes before position 0.
            dx = Math.max(dx, -getScrollX());
        }
        return dx;
    }
}

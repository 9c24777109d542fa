/*
 * Adds nothing to the leanback VerticalGridView: its three constructors pass their arguments
 * straight to the matching superclass constructors, so it behaves exactly as the base grid.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class SmartVerticalGridView extends VerticalGridView {

    public SmartVerticalGridView(Context context) {
        super(context);
    }

    public SmartVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

// Stand-in for SuperTextView's ShapeTextView (com.allen.library.shape), not served by the registry:
// a TextView whose shape (corners, fill) the layout gives as its background; the code uses it as a
// plain clickable TextView.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

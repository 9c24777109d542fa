// Stand-in for the ExpandTextView widget (com.expand.demo.expandtextview), not served by the
// registry: a text that shows all its lines when expanded and the first few when collapsed, and
// tells a listener when that changes.
package com.expand.demo.expandtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends AppCompatTextView {

    public interface OnExpandChangeListener {
        void onExpandChanged(ExpandTextView view, boolean expanded);
    }

    /** Lines shown while collapsed. */
    public static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size in sp. */
    public ExpandTextView setContentTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ExpandTextView setContent(String content) {
        setText(content);
        return this;
    }

    public ExpandTextView setExpand(boolean expand, OnExpandChangeListener listener) {
        expanded = expand;
        setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (listener != null) {
            listener.onExpandChanged(this, expand);
        }
        return this;
    }

    public boolean isExpand() {
        return expanded;
    }
}

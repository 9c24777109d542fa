// Stand-in for the TagTextView widget (com.view.text), not served by the registry: shows a list of
// tags in one line, each tag in brackets.
package com.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the tags as "[a] [b]"; an empty list shows nothing.
     */
    public void setTextTag(List<String> tags) {
        StringBuilder text = new StringBuilder();
        for (String tag : tags) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append('[').append(tag).append(']');
        }
        setText(text);
    }
}

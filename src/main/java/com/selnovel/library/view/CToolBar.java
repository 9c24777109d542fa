/*
 * Builds the bar in code as two children of the RelativeLayout: a back label on the start edge and
 * a title centred in the parent. A click on the back label goes to whichever ToolBarListener is
 * current. That field is read at click time, so a listener set later with setToolBarListener
 * replaces the default. Each listener gets a back-reference to the bar, which the default uses to
 * find and finish the hosting activity.
 */
package com.selnovel.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Title bar of the common screens: a back text on the left and a centred title. The back text
 * calls the ToolBarListener, which by default closes the screen.
 */
public class CToolBar extends RelativeLayout {

    private final TextView left_tv;
    private final TextView center_tv;
    /**
     * This is the default listener. The click lambda reads this field on each click instead of
     * capturing the object.
     */
    private ToolBarListener toolBarListener = new ToolBarListener();

    public CToolBar(Context context) {
        this(context, null);
    }

    public CToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left_tv = new TextView(context);
        left_tv.setText("返回");
        left_tv.setGravity(Gravity.CENTER_VERTICAL);
        left_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        left_tv.setFocusable(true);
        left_tv.setOnClickListener(v -> toolBarListener.onNavigationClick());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(left_tv, leftParams);
        center_tv = new TextView(context);
        center_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center_tv, centerParams);
        // Gives the default listener its toolBar reference; without it, onNavigationClick would
        // dereference a null bar.
        setToolBarListener(toolBarListener);
    }

    public TextView getLeft_tv() {
        return left_tv;
    }

    public void setShowBack(boolean showBack) {
        // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
        left_tv.setVisibility(showBack ? VISIBLE : GONE);
    }

    public void setCenterText(String text) {
        center_tv.setText(text);
    }

    public void setToolBarListener(ToolBarListener listener) {
        // The back-reference is set on the listener before it is stored. A listener object passed
        // to two bars ends up pointing at the last one.
        listener.toolBar = this;
        toolBarListener = listener;
    }

    public static class ToolBarListener {
        public CToolBar toolBar;

        /**
         * The back text closes the screen that holds the bar.
         */
        public void onNavigationClick() {
            // Looks up the activity from the bar's context; when no activity is found, the click
            // does nothing.
            Activity activity = ActivityUtils.getActivityByContext(toolBar.getContext());
            if (activity != null) {
                activity.finish();
            }
        }
    }
}

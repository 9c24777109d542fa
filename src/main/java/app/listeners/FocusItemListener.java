/*
 * Keeps the main screen's pager in step with focus moving through the left grid, highlighting and
 * enlarging the focused item and reporting an analytics event for positions 0 to 2 on each focus
 * gain and loss. selectedView carries the last highlighted item from onChildFocused to
 * onChildUnfocused, so the two callbacks must arrive in pairs for the right view to be reset.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.TVMainActivity;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.dialog.Analytics;

public class FocusItemListener implements FocusRecyclerView.OnChildFocusChangeListener {
    /**
     * 选中的view
     */
    public View selectedView;

    public final TVMainActivity activity;


    public FocusItemListener(TVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildFocused(View child, int position) {
        activity.viewPager.setCurrentItem(position, true);
        // findViewHolderForAdapterPosition returns null when the row is not laid out, and then
        // only the page switch and the analytics event happen while selectedView keeps its
        // previous value.
        RecyclerView.ViewHolder viewHolder = activity.leftVGridView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.itemView.setSelected(true);
            viewHolder.itemView.findViewById(R.id.iv_img).setSelected(true);
            viewHolder.itemView.findViewById(R.id.iv_title).setSelected(true);
            selectedView = viewHolder.itemView;
            selectedView.animate().scaleX(1.05F).scaleY(1.05F)
                    .setDuration(200L).start();
        }

        switch (position) {
            case 0:
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_21);
                break;
            case 1:
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_19);
                break;
            case 2:
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_13);
                break;
        }
    }

    @Override
    public void onChildUnfocused(View child, int position) {
        // Selection is cleared only while the grid still holds focus, so when focus leaves the
        // grid the item stays marked selected, though its scale is still reset below.
        if (activity.leftVGridView.hasFocus()) {
            if (selectedView != null) {
                selectedView.setSelected(false);
                selectedView.findViewById(R.id.iv_img).setSelected(false);
                selectedView.findViewById(R.id.iv_title).setSelected(false);
            }
        }

        if (selectedView != null) {
            selectedView.animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
        }
        switch (position) {
            case 0:
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_22);
                break;
            case 1:
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_20);
                break;
            case 2:
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_14);
                break;
        }
    }
}

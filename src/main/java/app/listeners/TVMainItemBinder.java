/*
 * Makes items in the main screen's left grid select a page: a click moves the view pager to the
 * clicked item's position.
 */
package app.listeners;

import app.anim.scale.ClickableAdapter;

import com.callera.tvthumb.activity.TVMainActivity;

import androidx.leanback.widget.ObjectAdapter;

public class TVMainItemBinder extends ClickableAdapter {
    public final TVMainActivity activity;

    public TVMainItemBinder(TVMainActivity activity, ObjectAdapter adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public ClickListener getClickListener() {
        return (parent, holder, item) -> {
            // The position is looked up from the clicked holder's view inside leftVGridView, so
            // pager pages must follow the grid's order.
            int p = activity.leftVGridView.getChildAdapterPosition(holder.view);
            // the selected position is kept as a double by the activity
            if (activity.selectedPosition != p) {
                // Skipping an unchanged position avoids resetting the pager when the current item
                // is clicked again.
                activity.selectedPosition = p;
                activity.viewPager.setCurrentItem(p);
            }
        };
    }
}

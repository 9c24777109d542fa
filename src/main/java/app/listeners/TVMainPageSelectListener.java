/*
 * When the leanback list selects a child, switches the view pager to that position without smooth
 * scrolling and moves focus to the selected item view. Every selection is logged.
 */
package app.listeners;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.TVMainActivity;

import com.blankj.utilcode.util.LogUtils;

public class TVMainPageSelectListener extends OnChildViewHolderSelectedListener {
    
    public final TVMainActivity activity;

    public TVMainPageSelectListener(TVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder view, int position, int subPosition) {
        LogUtils.dTag(activity.TAG, 
                 "onChildViewHolderSelected    child:" + view + "   position:" + position + "  subposition：" + subPosition);
        // A null holder leaves both the pager and focus unchanged.
        if (view == null) {
            return;
        }
        activity.viewPager.setCurrentItem(position,false);
        view.itemView.requestFocus();
    }

}

package app.listeners;

import compat.widget.ChildSelectedListener;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.TVMainActivity;

import app.tools.Logger;

public class TVMainPageSelectListener extends ChildSelectedListener {
    
    public final TVMainActivity activity;

    public TVMainPageSelectListener(TVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildSelected(RecyclerView recyclerView, RecyclerView.ViewHolder view, int position, int subPosition) {
        Logger.logTag(TVMainActivity.getLogTag(activity), 
                 "onChildViewHolderSelected    child:" + view + "   position:" + position + "  subposition：" + subPosition);
        // Passing false jumps straight to the page with no smooth scroll. Focus is then put back
        // on the selected item view.
        activity.viewPager.setCurrentItem(position,false);
        view.itemView.requestFocus();
    }

}

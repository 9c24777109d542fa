/*
 * Long-click handler for one view holder of a section adapter; it passes the header-adjusted
 * position to the adapter and returns the result as the consumed flag.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovel.common.adapter.BaseSectionQuickCheckAdapter;

public class SectionItemLongClickListener implements View.OnLongClickListener {
    public final BaseSectionQuickCheckAdapter adapter;
    public final BaseViewHolder holder;

    public SectionItemLongClickListener(final BaseSectionQuickCheckAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(final View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // A holder without a position leaves the long click unconsumed.
            return false;
        }
        position -= adapter.getHeaderLayoutCount();

        return adapter.setOnItemLongClick(v, position);
    }
}

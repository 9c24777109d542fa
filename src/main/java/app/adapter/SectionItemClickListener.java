/*
 * Click handler for one view holder of a section adapter: the adapter position minus the headers
 * gives the index whose checked state is toggled. The click is then forwarded to the adapter when
 * it has an item-click listener.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovel.common.adapter.BaseSectionQuickCheckAdapter;

public class SectionItemClickListener implements View.OnClickListener {
    public final BaseSectionQuickCheckAdapter adapter;
    public final BaseViewHolder holder;

    public SectionItemClickListener(final BaseSectionQuickCheckAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // Clicks on a holder with NO_POSITION are dropped before any toggling.
            return;
        }
        position -= adapter.getHeaderLayoutCount();
        BaseSectionQuickCheckAdapter.toggleChecked(adapter, position);
        if (adapter.getOnItemClickListener() != null) {
            adapter.setOnItemClick(v, position);
        }
    }
}

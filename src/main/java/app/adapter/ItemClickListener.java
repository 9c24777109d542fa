/*
 * Click handler bound to one view holder: it converts the holder's adapter position to a data
 * index and toggles that item's checked state in the adapter. It then forwards the click to the
 * adapter if an item-click listener is set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

public class ItemClickListener implements View.OnClickListener {
    public final BaseQuickCheckAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(final BaseQuickCheckAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        int position = holder.getAdapterPosition();
        // A holder being removed reports NO_POSITION, and the click is then ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Header views precede the data, so with two headers adapter position 5 becomes index 3.
        position -= adapter.getHeaderLayoutCount();
        BaseQuickCheckAdapter.toggleChecked(adapter, position);
        if (adapter.getOnItemClickListener() != null) {
            adapter.setOnItemClick(v, position);
        }
    }

}

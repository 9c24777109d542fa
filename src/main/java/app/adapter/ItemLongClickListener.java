/*
 * Long-click handler for one view holder: it subtracts the header count from the holder's adapter
 * position and returns the adapter's long-click result, leaving checked state unchanged.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseQuickCheckAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(final BaseQuickCheckAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(final View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // Without a position, the long click is reported as not consumed.
            return false;
        }
        position -= adapter.getHeaderLayoutCount();

        return adapter.setOnItemLongClick(v, position);
    }
}

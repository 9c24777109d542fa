/*
 * Forwards a long click on a bound item view to the adapter's long-click listener and returns its
 * answer, so that listener decides whether the event is consumed.
 */
package app.anim.scale;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final ClickableAdapter adapter;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemLongClickListener(ClickableAdapter adapter, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.getLongClickListener() != null) {
            return adapter.getLongClickListener().onItemLongClick(view, viewHolder.getViewHolder(), viewHolder.getItem());
        }
        // With no listener the long click is still reported as consumed.
        return true;
    }
}

/*
 * Forwards a click on a bound item view to the owning adapter's click listener, together with that
 * row's presenter view holder and item.
 */
package app.anim.scale;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ClickableAdapter adapter;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemClickListener(ClickableAdapter adapter, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Relies on the adapter still returning a listener, since onBind installs this only when
        // it did.
        adapter.getClickListener().onItemClick(view, viewHolder.getViewHolder(), viewHolder.getItem());
    }
}

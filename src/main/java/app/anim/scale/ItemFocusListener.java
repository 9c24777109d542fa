/*
 * Reports focus changes of a bound item view to the adapter's focus listener, with the item and
 * its adapter position, then applies a scale effect through a ScaleFocusHelper.ScaleConfig kept
 * per view holder.
 */
package app.anim.scale;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

public class ItemFocusListener implements View.OnFocusChangeListener {

    public final ClickableAdapter adapter;
    public final ItemBridgeAdapter.ViewHolder viewHolder;
    public ScaleFocusHelper.ScaleConfig focusListener;

    public ItemFocusListener(ClickableAdapter adapter, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        focusListener=null;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        adapter.getFocusListener().onItemFocusChange(view, viewHolder.getViewHolder(), viewHolder.getItem(), focus, viewHolder.getAdapterPosition());

            // The scale config is created on the first focus change and reused for every later
            // one.
            if (focusListener==null){
                focusListener=new ScaleFocusHelper.ScaleConfig(6, false);
            }
            focusListener.onFocusChange(view, focus);
    }
}

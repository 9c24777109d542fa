package app.anim.scale;

import a.q.d.A;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final ClickableAdapter adapter;
    public final A.c_2 viewHolder;

    public ItemLongClickListener(ClickableAdapter adapter, A.c_2 viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.getLongClickListener() != null) {
            return adapter.getLongClickListener().onItemLongClick(view, viewHolder.b(), viewHolder.a());
        }
        // Returning true consumes the long press even with no listener set, so no click follows
        // it.
        return true;
    }
}

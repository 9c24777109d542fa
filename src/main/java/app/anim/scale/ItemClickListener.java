package app.anim.scale;

import a.q.d.A;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ClickableAdapter adapter;
    public final A.c_2 viewHolder;

    public ItemClickListener(ClickableAdapter adapter, A.c_2 viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // ClickableAdapter attaches this only when getClickListener() returned non-null at bind
        // time.
        adapter.getClickListener().onItemClick(view, viewHolder.b(), viewHolder.a());
    }
}

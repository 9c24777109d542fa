package app.anim.scale;

import a.q.d.A;

import android.view.View;

public class ItemFocusListener implements View.OnFocusChangeListener {

    public final ClickableAdapter adapter;
    public final A.c_2 viewHolder;
    public ScaleFocusHelper.ScaleConfig focusListener;

    public ItemFocusListener(ClickableAdapter adapter, A.c_2 viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        focusListener=null;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // Runs on both focus gain and loss, passing the adapter position as it stands at that
        // moment.
        adapter.getFocusListener().onItemFocusChange(view, viewHolder.b(), viewHolder.a(), focus, viewHolder.getAdapterPosition());

            // The scale helper is created on the first focus change and then reused for every
            // later gain or loss.
            if (focusListener==null){
                focusListener=new ScaleFocusHelper.ScaleConfig(6, false);
            }
            focusListener.onItemFocused(view, focus);
    }
}

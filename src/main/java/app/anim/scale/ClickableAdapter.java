package app.anim.scale;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

import android.view.View;

/**
 * Adapter that wires click, long-click and focus listeners onto each item view in b() and clears
 * them in e().
 */
public abstract class ClickableAdapter extends ItemBridgeAdapter {

    public ClickableAdapter(ObjectAdapter presenterSelector) {
        super(presenterSelector, null);
    }


    public interface ClickListener {
        void onItemClick(View imageCardView, Presenter.ViewHolder itemViewHolder, Object item);
    }

    public interface LongClickListener {
        boolean onItemLongClick(View imageCardView, Presenter.ViewHolder itemViewHolder, Object item);
    }

    public interface FocusListener {
        void onItemFocusChange(View imageCardView, Presenter.ViewHolder itemViewHolder,
                               Object item, boolean hasFocus, int position);
    }

    @Override
    public void onBind(ItemBridgeAdapter.ViewHolder vh) {
        // Listeners are checked once per holder here; a subclass that starts returning a listener
        // later only affects holders passed to b() afterwards.
        if (getClickListener() != null) {
            vh.itemView.setOnClickListener(new ItemClickListener(this, vh));
        }
        if (getLongClickListener() != null) {
            vh.itemView.setOnLongClickListener(new ItemLongClickListener(this,vh));
        }
        if (getFocusListener() != null) {
            vh.itemView.setOnFocusChangeListener(new ItemFocusListener(this,vh));
        }
        super.onBind(vh);
    }

    @Override
    public void onUnbind(ItemBridgeAdapter.ViewHolder vh) {
        super.onUnbind(vh);
        // Null out listeners to prevent retaining them.
        vh.itemView.setOnClickListener(null);
        // Cleared only when getFocusListener() is non-null now, the same condition used when it
        // was set.
        if (getFocusListener() != null) {
            vh.itemView.setOnFocusChangeListener(null);
        }
    }

    /**
     * Subclasses should return {@code null} if they do not want that view holders
     * be given clicks.
     */
    public abstract ClickableAdapter.ClickListener getClickListener();

    /**
     * Subclasses should return {@code null} if they do not want that view holders
     * be given long clicks.
     */
    public ClickableAdapter.LongClickListener getLongClickListener() {
        return null;
    }

    /**
     * Subclasses should return {@code null} if they do not want that view holders
     * be given item focus change.
     */
    public FocusListener getFocusListener() {
        return null;
    }
}

/*
 * Listener attached to a row's grid view that relays both selection callbacks, with the same
 * arguments, to every listener in the presenter's shared list, in list order.
 */
package ui.row;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ChildSelectForwarder extends OnChildViewHolderSelectedListener {

    public final BaseListRowPresenter rowPresenter;

    public ChildSelectForwarder(BaseListRowPresenter rowPresenter) {
        this.rowPresenter = rowPresenter;
    }

    /**
     * 转发给所有已注册的监听器
     */
    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // The list is read at each event, so listeners added after the row attached still receive
        // later events.
        List ls = BaseListRowPresenter.getSelectedListeners(rowPresenter);
        for (Object l : ls) {
            OnChildViewHolderSelectedListener listener = (OnChildViewHolderSelectedListener) l;
            // This loop walks the live ArrayList. A listener that adds or removes listeners during
            // this call makes the iteration throw ConcurrentModificationException.
            listener.onChildViewHolderSelected(parent, child, position, subposition);
        }
    }

    /**
     * 转发给所有已注册的监听器
     */
    @Override
    public void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        List ls = BaseListRowPresenter.getSelectedListeners(rowPresenter);
        for (Object l : ls) {
            OnChildViewHolderSelectedListener listener = (OnChildViewHolderSelectedListener) l;
            listener.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition);
        }
    }
}

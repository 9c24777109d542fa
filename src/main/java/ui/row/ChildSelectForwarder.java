package ui.row;

import a.q.d.L;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Relays both child-selection callbacks to the listeners the presenter holds at call time, so
 * listeners added after attach still get events.
 */
public class ChildSelectForwarder extends L {

    public final BaseListRowPresenter rowPresenter;

    public ChildSelectForwarder(BaseListRowPresenter rowPresenter) {
        this.rowPresenter = rowPresenter;
    }

    /**
     * 转发给所有已注册的监听器
     */
    @Override
    public void a(RecyclerView parent, RecyclerView.v child, int position, int subposition) {
        List ls = BaseListRowPresenter.getSelectedListeners(rowPresenter);
        // Iterates the live list, so a listener that adds or removes listeners while being called
        // causes ConcurrentModificationException.
        for (Object l : ls) {
            L listener = (L) l;
            listener.a(parent, child, position, subposition);
        }
    }

    /**
     * 转发给所有已注册的监听器
     */
    @Override
    public void b(RecyclerView parent, RecyclerView.v child, int position, int subposition) {
        List ls = BaseListRowPresenter.getSelectedListeners(rowPresenter);
        for (Object l : ls) {
            L listener = (L) l;
            listener.b(parent, child, position, subposition);
        }
    }
}

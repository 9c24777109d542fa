package app.fragment.handler;

import com.callera.tvthumb.fragment.AlbumHistoryFragment;

import app.db.HistoryHelper;

import e.e.a.b.ba;

/**
 * Deletes stored history of the selected type, then empties the adapter; a(Throwable) does
 * nothing.
 */
public class AlbumHistoryClearTask extends ba.b_2<Object> {

    public final AlbumHistoryStateConsumer owner;

    public AlbumHistoryClearTask(AlbumHistoryStateConsumer owner) {
        this.owner = owner;
    }

    @Override
    public Object a() throws Throwable {
        // selectedType.a() must not be null, since intValue() on null throws.
        HistoryHelper.deleteAlbumHistory(owner.presenter.selectedType.a().intValue());
        return null;
    }

    @Override
    public void a(Object result) {
        AlbumHistoryFragment.getAdapter(owner.fragment).clearSelection();
        AlbumHistoryFragment.getAdapter(owner.fragment).getData().clear();
        AlbumHistoryFragment.getAdapter(owner.fragment).notifyDataSetChanged();
    }

    @Override
    public void a(Throwable t) {
    }
}

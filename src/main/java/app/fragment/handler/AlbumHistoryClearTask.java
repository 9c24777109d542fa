package app.fragment.handler;

import com.callera.tvthumb.fragment.AlbumHistoryFragment;

import app.db.HistoryHelper;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Deletes stored history of the selected type, then empties the adapter; onFail(Throwable) does
 * nothing.
 */
public class AlbumHistoryClearTask extends ThreadUtils.SimpleTask<Object> {

    public final AlbumHistoryStateConsumer owner;

    public AlbumHistoryClearTask(AlbumHistoryStateConsumer owner) {
        this.owner = owner;
    }

    @Override
    public Object doInBackground() throws Throwable {
        // pageLiveData.getValue() must not be null, since intValue() on null throws.
        HistoryHelper.deleteAlbumHistory(owner.presenter.pageLiveData.getValue().intValue());
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        AlbumHistoryFragment.getAdapter(owner.fragment).clearSelection();
        AlbumHistoryFragment.getAdapter(owner.fragment).getData().clear();
        AlbumHistoryFragment.getAdapter(owner.fragment).notifyDataSetChanged();
    }

    @Override
    public void onFail(Throwable t) {
    }
}

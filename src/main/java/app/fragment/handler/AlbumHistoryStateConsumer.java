/*
 * Switches the album history list between edit and normal mode in response to integer state codes
 * delivered to this observer. For code 1 it also starts a background clear task on the IO pool,
 * passing this consumer so the task can reach the fragment and view model.
 */
package app.fragment.handler;

import androidx.lifecycle.Observer;

import com.callera.tvthumb.fragment.AlbumHistoryFragment;

import app.viewmodel.HomeViewModel;

import com.blankj.utilcode.util.ThreadUtils;

public class AlbumHistoryStateConsumer implements Observer<Integer> {

    public final AlbumHistoryFragment fragment;
    public final HomeViewModel presenter;

    public AlbumHistoryStateConsumer(AlbumHistoryFragment fragment, HomeViewModel presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Integer integer) {
        // Code 1 leaves edit mode without refreshing the list here; codes 2 and 3 toggle the mode
        // and then redraw every row. Any other value is ignored.
        switch (integer) {
            case 1:
                AlbumHistoryFragment.getAdapter(fragment).setEditMode(false);
                // The clear task is only queued while the fragment reports itself ready; otherwise
                // only the edit mode is turned off.
                if (AlbumHistoryFragment.isFragmentReady(fragment)) {
                    ThreadUtils.executeByIo(new AlbumHistoryClearTask(this));
                }
                break;
            case 2:
                AlbumHistoryFragment.getAdapter(fragment).setEditMode(false);
                AlbumHistoryFragment.getAdapter(fragment).notifyDataSetChanged();
                break;
            case 3:
                AlbumHistoryFragment.getAdapter(fragment).setEditMode(true);
                AlbumHistoryFragment.getAdapter(fragment).notifyDataSetChanged();
                break;
        }
    }
}

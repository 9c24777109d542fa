/*
 * Turns the edit-state values of CollectViewModel into changes on the fragment's game adapter. The
 * clear state also removes records from ActReceiveHistoryDb and asks the view model to reload,
 * which refills both game lists asynchronously.
 */
package modules.app.core.fragment;

import androidx.lifecycle.Observer;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.fragment.GameHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import modules.app.core.db.ActReceiveHistoryDb;
import modules.app.core.viewmodel.CollectViewModel;

/**
 * Follows the edit state of the history page: 3 shows the delete icons, 2 hides them, and 1
 * deletes every shown game record and reloads the lists. Other values and null do nothing.
 */
public class HistoryDataObserver implements Observer<Integer> {

    public final GameHistoryFragment fragment;
    public final CollectViewModel viewModel;

    public HistoryDataObserver(GameHistoryFragment fragment, CollectViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Integer state) {
        // A state that arrives before the fragment has built its adapter is ignored, not kept for
        // later.
        if (state == null || fragment.adapter == null) {
            return;
        }
        switch (state) {
            case CollectViewModel.EDIT_STATE_CLEAR:
                fragment.adapter.setDeleteMode(false);
                // The loop runs over a copy, so it does not walk the adapter's own list while
                // records are deleted.
                List<GameEntity> games = new ArrayList<>(fragment.adapter.getData());
                for (GameEntity game : games) {
                    ActReceiveHistoryDb.delete(game);
                }
                // Runs both game queries again on the io scheduler and sets historyLiveData and
                // collectLiveData on the main thread, so the pages see the lists after deletion.
                viewModel.loadGames();
                break;
            case CollectViewModel.EDIT_STATE_CANCEL:
                fragment.adapter.setDeleteMode(false);
                fragment.adapter.notifyDataSetChanged();
                break;
            case CollectViewModel.EDIT_STATE_EDIT:
                fragment.adapter.setDeleteMode(true);
                fragment.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}

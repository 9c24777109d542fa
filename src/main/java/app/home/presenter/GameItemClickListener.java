/*
 * Handles clicks on game cards in leanback list rows. It logs the click, then passes the
 * GameEntity to GameLauncher.launchGame along with the activity behind the row's grid view.
 * GameRowPresenterSelector installs one instance per row presenter.
 */
package app.home.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.callera.tvthumb.bean.resp.game.GameEntity;

import com.blankj.utilcode.util.ActivityUtils;
import app.dialog.GameLauncher;
import app.util.Logger;

public class GameItemClickListener implements BaseOnItemViewClickedListener {
    // Selector that installed this listener.
    public final GameRowPresenterSelector owner;


    public GameItemClickListener(GameRowPresenterSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, final Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Assumes every item in the row is a GameEntity; other item types throw
        // ClassCastException.
        GameEntity game = (GameEntity) item;
        // The header item is read only for the debug line below, which calls getName on it.
        HeaderItem headerItem = ((ListRow) row).getHeaderItem();
        Object selectedItem = rowViewHolder.getSelectedItem();
        ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) rowViewHolder;
        Logger.debug("GamePresenterSelector", "item:" + item + "  row:" + row + "  selectedItem:" + selectedItem
                + " rowViewHolder1:" + rowViewHolder + " rowViewHolder:" + rowViewHolder + "  itemViewHolder:" + itemViewHolder
                + "  headerItem:" + headerItem.getName());
        // The activity is found from the grid view's context, as in AlbumItemClickListener.
        GameLauncher.launchGame(ActivityUtils.getActivityByContext(listRowViewHolder.getGridView().getContext()), game);
    }
}

/*
 * Builds the presenter selector for the game screen: a game banner presenter, then five list-row
 * presenters each registered against ListRow with a different game adapter or card presenter
 * class, and a to-bottom presenter at the end. Each row presenter has shadow, select effect and
 * child foreground turned off, gets a game header, and gets its own GameItemClickListener, so
 * every card click reaches GameLauncher. Unlike the album selector, these headers get no
 * more-click action.
 */
package app.home.presenter;

import androidx.leanback.widget.ListRow;

import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.presenter.GameBannerPresenter;
import com.domoko.thumb.R;

import app.ui.adapter2.HeaderPresenter;
import app.ui.adapter2.ToBottomPresenter;
import app.game.type.card.CommonGameAdapter;
import app.game.type.card.GameCardPresenter;
import app.game.type.card.GameCardPresenterB;
import app.game.type.card.PositionGameAdapter;
import app.game.type.card.VerticalGameAdapter;
import app.game.type.row.FirstRowPresenter;
import app.game.type.row.GridRowPresenter;
import app.game.type.row.SecondRowPresenter;
import app.game.type.row.SpacedRowPresenter;
import app.game.type.row.SpacedRowPresenterB;
import ui.row.TypedPresenterSelector;
import ui.row.BaseListRowPresenter;

public class GameRowPresenterSelector extends TypedPresenterSelector {


    public GameRowPresenterSelector() {
        // The banner presenter is keyed by GameBannerType alone and is registered ahead of the row
        // presenters.
        addPresenter(GameBannerType.class, new GameBannerPresenter());
        GridRowPresenter gridRow = new GridRowPresenter();
        gridRow.setShadowEnabled(false);
        gridRow.setSelectEffectEnabled(false);
        gridRow.setKeepChildForeground(false);
        // Game rows use the two-argument HeaderPresenter constructor, where album rows use three
        // arguments, and no more-click listener is set on it.
        HeaderPresenter headerPresenter = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        gridRow.setHeaderPresenter(headerPresenter);
        // All five rows share ListRow.class as the row type, so the class passed third is what
        // separates them.
        addChildPresenter(ListRow.class, gridRow, PositionGameAdapter.class);
        setItemClickListener(gridRow);

        SpacedRowPresenterB lifeRowPresenterB = new SpacedRowPresenterB();
        lifeRowPresenterB.setShadowEnabled(false);
        lifeRowPresenterB.setSelectEffectEnabled(false);
        lifeRowPresenterB.setKeepChildForeground(false);
        HeaderPresenter headerPresenter2 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        lifeRowPresenterB.setHeaderPresenter(headerPresenter2);
        addChildPresenter(ListRow.class, lifeRowPresenterB, CommonGameAdapter.class);
        setItemClickListener(lifeRowPresenterB);


        FirstRowPresenter firstRow = new FirstRowPresenter();
        firstRow.setShadowEnabled(false);
        firstRow.setSelectEffectEnabled(false);
        firstRow.setKeepChildForeground(false);
        HeaderPresenter headerPresenter3 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        firstRow.setHeaderPresenter(headerPresenter3);
        // Here the third argument is a card presenter class rather than an adapter class, as it
        // also is for secondRow below.
        addChildPresenter(ListRow.class, firstRow, GameCardPresenter.class);
        setItemClickListener(firstRow);

        SecondRowPresenter secondRow = new SecondRowPresenter();
        secondRow.setShadowEnabled(false);
        secondRow.setSelectEffectEnabled(false);
        secondRow.setKeepChildForeground(false);
        HeaderPresenter headerPresenter4 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        secondRow.setHeaderPresenter(headerPresenter4);
        addChildPresenter(ListRow.class, secondRow, GameCardPresenterB.class);
        setItemClickListener(secondRow);

        SpacedRowPresenter spacedRowPresenter = new SpacedRowPresenter();

        spacedRowPresenter.setShadowEnabled(false);
        spacedRowPresenter.setSelectEffectEnabled(false);
        spacedRowPresenter.setKeepChildForeground(false);
        HeaderPresenter headerPresenter5 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        spacedRowPresenter.setHeaderPresenter(headerPresenter5);
        addChildPresenter(ListRow.class, spacedRowPresenter, VerticalGameAdapter.class);
        setItemClickListener(spacedRowPresenter);
        // Added last, after all game rows, for ToBottomType rows.
        addPresenter(ToBottomType.class, new ToBottomPresenter());
    }

    /**
     * Each row presenter gets its own GameItemClickListener, so every game row launches through
     * GameLauncher.launchGame, as the home screen's game rows do.
     */
    public final void setItemClickListener(BaseListRowPresenter listRowPresenter) {
        // Creates a new listener per row presenter, each keeping this selector as owner.
        listRowPresenter.setOnItemViewClickedListener(new GameItemClickListener(this));
    }

}

package app.home.presenter;

import a.q.d.C;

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
import base.app.tv.presenter.game.row.GridRowPresenter;
import app.game.type.row.SecondRowPresenter;
import app.game.type.row.SpacedRowPresenter;
import app.game.type.row.SpacedRowPresenterB;
import ui.row.ClassPresenterSelector;
import ui.row.ListRowPresenter;

/**
 * Selector for the game screen. The constructor registers a banner, five game rows and a bottom
 * row.
 */
public class GameRowPresenterSelector extends ClassPresenterSelector {


    public GameRowPresenterSelector() {
        // Banner and bottom rows are keyed by their own item classes and take no adapter class.
        addPresenter(GameBannerType.class, new GameBannerPresenter());
        GridRowPresenter gridRow = new GridRowPresenter();
        gridRow.c(false);
        gridRow.a(false);
        gridRow.b(false);
        // Game headers use the two-argument constructor and get no more-click handler, unlike
        // album headers.
        HeaderPresenter headerPresenter = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        gridRow.a(headerPresenter);
        // All five game rows register against C. The card or adapter class passed third is what
        // separates them, so each row presenter and class here form a pair.
        addChildPresenter(C.class, gridRow, PositionGameAdapter.class);
        setItemClickListener(gridRow);

        SpacedRowPresenterB lifeRowPresenterB = new SpacedRowPresenterB();
        lifeRowPresenterB.c(false);
        lifeRowPresenterB.a(false);
        lifeRowPresenterB.b(false);
        HeaderPresenter headerPresenter2 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        lifeRowPresenterB.a(headerPresenter2);
        addChildPresenter(C.class, lifeRowPresenterB, CommonGameAdapter.class);
        setItemClickListener(lifeRowPresenterB);


        FirstRowPresenter firstRow = new FirstRowPresenter();
        firstRow.c(false);
        firstRow.a(false);
        firstRow.b(false);
        HeaderPresenter headerPresenter3 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        firstRow.a(headerPresenter3);
        addChildPresenter(C.class, firstRow, GameCardPresenter.class);
        setItemClickListener(firstRow);

        SecondRowPresenter secondRow = new SecondRowPresenter();
        secondRow.c(false);
        secondRow.a(false);
        secondRow.b(false);
        HeaderPresenter headerPresenter4 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        secondRow.a(headerPresenter4);
        addChildPresenter(C.class, secondRow, GameCardPresenterB.class);
        setItemClickListener(secondRow);

        SpacedRowPresenter spacedRowPresenter = new SpacedRowPresenter();

        spacedRowPresenter.c(false);
        spacedRowPresenter.a(false);
        spacedRowPresenter.b(false);
        HeaderPresenter headerPresenter5 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        spacedRowPresenter.a(headerPresenter5);
        addChildPresenter(C.class, spacedRowPresenter, VerticalGameAdapter.class);
        setItemClickListener(spacedRowPresenter);
        addPresenter(ToBottomType.class, new ToBottomPresenter());
    }

    /**
     * Each row presenter gets its own GameItemClickListener, so every game row launches through
     * GameLauncher.launchGame rather than the GamePlayActivity.start used on the home screen.
     */
    public final void setItemClickListener(ListRowPresenter listRowPresenter) {
        listRowPresenter.setOnItemViewClickedListener(new GameItemClickListener(this));
    }

}

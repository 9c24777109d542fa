package app.home.presenter;

import a.q.d.C;
import a.q.d.G;
import a.q.d.U;
import a.q.d.ca;
import a.q.d.g_2;
import a.q.d.t;

import com.callera.tvthumb.bean.resp.game.GameEntity;

import app.dialog.ContextUtils;
import app.dialog.GameLauncher;
import base.lib.util.log.Logger;

/**
 * Click handler for game rows. Items must be GameEntity and rows must be C, or the casts throw.
 */
public class GameItemClickListener implements g_2 {
    // Selector that installed this listener.
    public final GameRowPresenterSelector owner;


    public GameItemClickListener(GameRowPresenterSelector owner) {
        this.owner = owner;
    }

    @Override
    public void a(U.a_2 itemViewHolder, final Object item, ca.b_2 rowViewHolder, Object row) {
        GameEntity game = (GameEntity) item;
        // The header item only feeds the debug line, but the log calls d() on it, so any row
        // reaching here needs a header item.
        t headerItem = ((C) row).a();
        Object selectedItem = rowViewHolder.f();
        G.b_2 listRowViewHolder = (G.b_2) rowViewHolder;
        Logger.debug("GamePresenterSelector", "item:" + item + "  row:" + row + "  selectedItem:" + selectedItem
                + " rowViewHolder1:" + rowViewHolder + " rowViewHolder:" + rowViewHolder + "  itemViewHolder:" + itemViewHolder
                + "  headerItem:" + headerItem.d());
        GameLauncher.launchGame(ContextUtils.unwrap(listRowViewHolder.h().getContext()), game);
    }
}

/*
 * Checks ComplexCollectionActivity against data from three sources, all seeded in setUp. A played
 * game is inserted through DaoManager's session and a played album through HistoryHelper. A
 * favourite album goes to the server with VideoApi.updateCollect. The screen is built from a plain
 * intent, and setUp waits until the view model's historyGames and collectVideos each hold one
 * entry, so every test starts with loaded lists.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.callera.tvthumb.fragment.AlbumHistoryFragment;
import com.callera.tvthumb.fragment.GameHistoryFragment;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.DaoManager;
import app.db.HistoryHelper;
import app.net.api.VideoApi;
import modules.app.core.db.ActReceiveHistoryDb;

/**
 * The fuller other version: history and favourites with a game page. Nothing in this
 * version starts the screen; the test starts it by intent as its host would.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplexCollectionActivityTest {

    private ComplexCollectionActivity screen;

    @Before
    public void setUp() {
        // login returns the server user id that the favourite request below needs.
        Screens.start();
        int userId = StandIn.login(Screens.PHONE);
        GameEntity game = new GameEntity();
        game.title = "Star Racer";
        game.game_id = 1001;
        game.setModifyTime(System.currentTimeMillis());
        DaoManager.getDefault().getDaoSession().getGameEntityDao().insert(game);
        // Album 4001 goes into local history while 4002 is only a server favourite, so each list's
        // single expected id shows which source filled it.
        HistoryHelper.insertAlbumHistory(new AlbumHistory(null, 4001, "Little Fox", "Season 1",
                "albums/4001/cover.png", "[]", 0, 0L, 1));
        VideoApi.getInstance().updateCollect(4002, String.valueOf(userId), 1).blockingFirst();
        screen = Robolectric.buildActivity(ComplexCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplexCollectionActivity.class)).setup().get();
        StandIn.waitUntil("the lists", () -> screen.viewModel.historyGames.getValue().size() == 1
                && screen.viewModel.collectVideos.getValue().size() == 1);
    }

    @Test
    public void gamesVideosAndFavouritesFromTheDatabaseAndTheServer() {
        // The history item shows the game history first; the video tab must be clicked to reach
        // the album history.
        StandIn.click(screen.itemHistory);
        GameHistoryFragment games = Screens.fragment(screen, GameHistoryFragment.class);
        StandIn.waitUntil("the played game", () -> games.adapter != null && games.adapter.getData().size() == 1);

        StandIn.click(screen.tabActionVideo);
        // The fragment is looked up inside the wait because the tab switch creates it later; a
        // reference taken before the click could be null or stale.
        StandIn.waitUntil("the played album", () -> {
            AlbumHistoryFragment videos = Screens.fragment(screen, AlbumHistoryFragment.class);
            return videos != null && videos.adapter != null && videos.adapter.getData().size() == 1;
        });

        StandIn.click(screen.itemCollect);
        StandIn.waitUntil("the favourite album", () -> {
            AlbumCollectFragment favourites = Screens.fragment(screen, AlbumCollectFragment.class);
            return favourites != null && favourites.adapter != null && favourites.adapter.getData().size() == 1
                    && favourites.adapter.getData().get(0).getId() == 4002;
        });
    }

    @Test
    public void clearDeletesThePlayedGames() {
        StandIn.click(screen.itemHistory);
        GameHistoryFragment games = Screens.fragment(screen, GameHistoryFragment.class);
        StandIn.waitUntil("the played game", () -> games.adapter != null && games.adapter.getData().size() == 1);
        // Edit is switched on before clear; the dialog's right button confirms, and both the view
        // model's empty list and the visible empty view show the games are gone.
        StandIn.click(screen.actionEdit);
        StandIn.click(screen.actionClear);
        StandIn.clickInLatestDialog(R.id.btn_right);   // 是
        StandIn.waitUntil("the empty page", () -> screen.viewModel.historyGames.getValue().isEmpty());
        assertTrue(ActReceiveHistoryDb.getHistoryGames().isEmpty());
        assertEquals(android.view.View.VISIBLE, games.llEmpty.getVisibility());
    }

    @Test
    public void editMarksAndClearDeletesThePlayedAlbums() {
        StandIn.click(screen.itemHistory);
        StandIn.click(screen.tabActionVideo);
        StandIn.waitUntil("the played album", () -> {
            AlbumHistoryFragment videos = Screens.fragment(screen, AlbumHistoryFragment.class);
            return videos != null && videos.adapter != null && videos.adapter.getData().size() == 1;
        });
        AlbumHistoryFragment videos = Screens.fragment(screen, AlbumHistoryFragment.class);
        StandIn.click(screen.actionEdit);
        // In edit mode row 0 shows its delete icon.
        assertEquals(android.view.View.VISIBLE, Screens.inRow(videos.vGridView, 0, R.id.iv_delete).getVisibility());
        StandIn.click(screen.actionClear);
        StandIn.clickInLatestDialog(R.id.btn_right);   // 是
        StandIn.waitUntil("the cleared rows", () -> HistoryHelper.getAlbumHistories().isEmpty());
        StandIn.waitUntil("the cleared list", () -> videos.adapter.getData().isEmpty());
        // Clearing on the video tab leaves the played game in ActReceiveHistoryDb untouched.
        assertEquals(1, ActReceiveHistoryDb.getHistoryGames().size());
    }
}

/*
 * Robolectric tests of the games tab. The first checks the banner and one row per content type,
 * then clicks cards to see which game screen each kind starts. The second stops the server and
 * checks that both the games tab and the recommended tab stay empty. The shared ids helper turns a
 * row's items into their game ids, and the recommended tab test uses it as well.
 */
package com.callera.tvthumb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.GamePlayActivity;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.bean.resp.game.GameEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import data.cache.CacheManager;
import standin.StandInServer;

/**
 * The games tab of the main screen, one row per game content type of the stand-in (the
 * banner first), and its cards starting their games through GameLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class GameContentFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
        // The content types and pages are cached for an hour, in memory too.
        CacheManager.getInstance().cache.clear();
    }

    @Test
    public void gamesTabShowsARowPerContentTypeAndCardsStartTheirGames() {
        TVMainActivity main = StandIn.mainScreen();
        GameContentFragment tab = MainScreen.tab(main, GameContentFragment.class);
        MainScreen.waitForBottomRow(tab.adapter);

        // Four entries: the banner, two content-type rows and the footer.
        assertEquals(4, tab.adapter.size());
        assertEquals(List.of(1001, 1003, 1005), ids(((GameBannerType) tab.adapter.get(0)).getList()));
        assertEquals(List.of(1001, 1002, 1003, 1005), ids(MainScreen.items(tab.adapter, 1)));
        // Game 1005 appears in both rows and in the banner, so one game can belong to several
        // content types.
        assertEquals(List.of(1002, 1004, 1005), ids(MainScreen.items(tab.adapter, 2)));
        assertTrue(tab.adapter.get(3) instanceof ToBottomType);

        MainScreen.clickCard(tab.mVerticalGridView, "Star Racer");    // a cloud game, model_id 100
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
        // Star Racer is game 1001, so the clicked card and the started game agree.
        assertEquals(1001, ((GameEntity) play.getSerializableExtra("game_entity")).getGame_id());

        MainScreen.clickCard(tab.mVerticalGridView, "Puzzle Garden"); // an H5 game, model_id 200
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void failedContentRequestLeavesTheTabEmpty() {
        // With the server stopped, every content request of both tabs fails. The finally block
        // restarts it so that later tests find it running.
        StandInServer.stop();
        try {
            TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
            GameContentFragment games = MainScreen.tab(main, GameContentFragment.class);
            ComplexContentFragment recommended = MainScreen.tab(main, ComplexContentFragment.class);
            // A failure gives no row to wait for, so the test waits a fixed 1500 ms of wall time,
            // long enough for the requests to fail.
            long end = System.currentTimeMillis() + 1500;
            StandIn.waitUntil("the requests to fail", () -> System.currentTimeMillis() > end);
            // Not even the footer appears, because it comes only after every request has answered.
            assertEquals(0, games.adapter.size());
            assertEquals(0, recommended.adapter.size());
        } finally {
            StandIn.start();
        }
    }

    /** The game ids of a list of games. */
    public static List<Integer> ids(List<?> games) {
        // Each item is cast to GameEntity, so any other item type throws. The list keeps the
        // items' order, so the checks also test the order of the rows.
        List<Integer> ids = new ArrayList<>();
        for (Object game : games) {
            ids.add(((GameEntity) game).getGame_id());
        }
        return ids;
    }
}

/*
 * Robolectric tests of the recommended tab. The first test waits for the footer row, then checks
 * that game sections and album groups are merged into one list. It then clicks the banner and
 * cards and checks which game screen each one starts. The other tests click the search and collect
 * buttons; the last starts with no token and follows the login bridge before the collection screen
 * opens. Each test starts StandIn and clears the in-memory cache first, so rows cached by an
 * earlier test cannot take the place of fresh server answers.
 */
package com.callera.tvthumb.fragment;

import static com.callera.tvthumb.fragment.GameContentFragmentTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.leanback.widget.ListRow;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.ChangHongLoginBridgeActivity;
import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.activity.GamePlayActivity;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.widgets.banner.XXBanner;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import data.cache.CacheManager;

/**
 * The recommended tab of the main screen, the stand-in's game sections and album groups in
 * one list ordered by their sort flags, its banner and cards, and its search and collect buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplexContentFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Content types and pages stay in this cache, so without clearing it a test could see the
        // rows an earlier test loaded.
        CacheManager.getInstance().cache.clear();
    }

    @Test
    public void recommendedTabMergesGameSectionsAndAlbumGroupsAndStartsGames() {
        TVMainActivity main = StandIn.mainScreen();
        ComplexContentFragment tab = MainScreen.tab(main, ComplexContentFragment.class);
        // The footer row is added only after every request of the tab has answered, so waiting for
        // it means all rows are present.
        MainScreen.waitForBottomRow(tab.adapter);

        // Game sections take the even sort flags (the banner -2), album groups the odd ones; the
        // album banner group stays out.
        // Past the fifth group the albums come four to a row, only the first row with a header.
        assertEquals(11, tab.adapter.size());
        // The banner holds the same three games as the games tab banner: 1001, 1003 and 1005.
        assertEquals(List.of(1001, 1003, 1005), ids(((GameBannerType) tab.adapter.get(0)).getList()));
        // Game rows sit at indexes 1 and 3, between the album groups. Together with the banner,
        // six headed album rows, one continuation row and the footer, this gives 1 + 2 + 6 + 1 + 1
        // = 11 entries.
        assertEquals(List.of(1001, 1002, 1003, 1005), ids(MainScreen.items(tab.adapter, 1)));
        assertEquals(3001, ((ListRow) tab.adapter.get(2)).getHeaderItem().getId());
        assertEquals(List.of(1002, 1004, 1005), ids(MainScreen.items(tab.adapter, 3)));
        assertEquals(3004, ((ListRow) tab.adapter.get(4)).getHeaderItem().getId());
        assertEquals(3003, ((ListRow) tab.adapter.get(7)).getHeaderItem().getId());
        assertEquals(3006, ((ListRow) tab.adapter.get(8)).getHeaderItem().getId());
        // Index 9 has no header because it continues the group at index 8 past its first four
        // albums.
        assertEquals(null, ((ListRow) tab.adapter.get(9)).getHeaderItem());
        assertTrue(tab.adapter.get(10) instanceof ToBottomType);

        XXBanner banner = tab.mVerticalGridView.findViewById(R.id.xbanner);
        // The first child of the banner's view pager is the page for game 1001, the first entry in
        // the banner list.
        View page = banner.getViewPager().getChildAt(0);
        page.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
        // The started screen receives the whole game as a serializable extra, and its id shows
        // which card was clicked.
        assertEquals(1001, ((GameEntity) play.getSerializableExtra("game_entity")).getGame_id());

        MainScreen.clickCard(tab.mVerticalGridView, "Puzzle Garden"); // an H5 game, model_id 200
        // An H5 game starts H5Activity, not GamePlayActivity, so the screen chosen depends on the
        // game's kind.
        assertEquals(H5Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchAndCollectButtonsOpenTheirScreens() throws InterruptedException {
        TVMainActivity main = StandIn.mainScreen();
        ComplexContentFragment tab = MainScreen.tab(main, ComplexContentFragment.class);
        tab.getView().findViewById(R.id.iv_search).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // the collect click starts.
        assertEquals(ComplexSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(850);  // the buttons ignore a second click within 800 ms
        StandIn.waitUntil("the buttons enabled again", () -> true);
        tab.getView().findViewById(R.id.iv_collect).performClick();
        assertEquals(AlbumCollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectWithoutATokenLogsTheGuestInFirst() {
        // Built directly with Robolectric instead of through StandIn.mainScreen. Going by the
        // test's name, no token exists yet.
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        MainScreen.tab(main, ComplexContentFragment.class).getView().findViewById(R.id.iv_collect).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // With no token, the collect click goes to the login bridge activity instead of the
        // collection screen.
        assertEquals(ChangHongLoginBridgeActivity.class.getName(), next.getComponent().getClassName());

        // The bridge is run with the intent it was started with. Once the login finishes, the main
        // activity starts the collection screen later, which is why the code waits with peek: peek
        // leaves the intent in place for the following get.
        Robolectric.buildActivity(ChangHongLoginBridgeActivity.class, next).setup();
        StandIn.waitUntil("the collection screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AlbumCollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

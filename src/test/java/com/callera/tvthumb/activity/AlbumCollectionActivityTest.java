/*
 * Tests the album history and favourites screen reached from the collect button of the recommended
 * and albums tabs. Tests log in through StandIn.login where needed, then seed data: history rows
 * in the local database through HistoryHelper, favourites on the server through VideoApi. They
 * open the main screen, click a fragment's collect button to reach AlbumCollectionActivity, and
 * check the lists against the database and StandInServer. One test covers the login bridge that
 * opens instead when no user is logged in.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.callera.tvthumb.fragment.AlbumContentFragment;
import com.callera.tvthumb.fragment.AlbumHistoryFragment;
import com.callera.tvthumb.fragment.ComplexContentFragment;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.db.HistoryHelper;
import app.net.api.VideoApi;
import standin.StandInServer;

/**
 * History and favourites from the collect buttons of the recommended and albums tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumCollectionActivityTest {

    @Before
    public void setUp() {
        Screens.start();
    }

    /** Saved as the video player saves it when an episode plays. */
    private static void played(int albumId, String title, int type) {
        HistoryHelper.insertAlbumHistory(new AlbumHistory(null, albumId, title, "Season 1",
                "albums/" + albumId + "/cover.png", "[]", 2, 61000L, type));
    }

    @Test
    public void playedAlbumListedInHistoryOfTheRecommendedTab() {
        StandIn.login(Screens.PHONE);
        played(4001, "Little Fox", 1);
        played(4101, "Night Songs", 2);
        TVMainActivity main = Screens.mainScreen();
        View collect = Screens.fragment(main, ComplexContentFragment.class).getView().findViewById(R.id.iv_collect);
        AlbumCollectionActivity screen = Screens.open(main, collect, AlbumCollectionActivity.class);

        AlbumHistoryFragment history = Screens.fragment(screen, AlbumHistoryFragment.class);
        // Two rows were saved but only the type 1 row (4001) belongs on the video list, so the
        // size must be exactly 1.
        StandIn.waitUntil("the video history", () -> history.adapter.getData().size() == 1);
        assertEquals("Little Fox", history.adapter.getData().get(0).getAlbumTitle());

        // StandIn.click clears the app's click guard first, so this tab switch is not dropped for
        // coming too soon after the previous click.
        StandIn.click(screen.tabActionMusic);
        StandIn.waitUntil("the music history", () -> history.adapter.getData().size() == 1
                && history.adapter.getData().get(0).getAlbumId() == 4101);
    }

    @Test
    public void favouritesOfTheAlbumsTabListedRemovedAndCleared() {
        int userId = StandIn.login(Screens.PHONE);
        // Two favourites, 4001 and 4002, are stored on the server for the logged-in user before
        // the screen opens.
        VideoApi.getInstance().updateCollect(4001, String.valueOf(userId), 1).blockingFirst();
        VideoApi.getInstance().updateCollect(4002, String.valueOf(userId), 1).blockingFirst();
        TVMainActivity main = Screens.mainScreen();
        View collect = Screens.fragment(main, AlbumContentFragment.class).getView().findViewById(R.id.iv_collect);
        AlbumCollectionActivity screen = Screens.open(main, collect, AlbumCollectionActivity.class);
        // The screen opens on history; this switches to the favourites list.
        StandIn.click(screen.itemCollect);

        AlbumCollectFragment favourites = Screens.fragment(screen, AlbumCollectFragment.class);
        StandIn.waitUntil("the favourites", () -> favourites.adapter != null && favourites.adapter.getData().size() == 2);
        StandIn.click(screen.actionEdit);
        // Edit mode shows a delete mark on each row; deleting row 0 (4001) must remove it both
        // from the list and on the server, leaving only 4002.
        StandIn.click(Screens.inRow(favourites.vGridView, 0, R.id.iv_delete));
        StandIn.waitUntil("the removal", () -> favourites.adapter.getData().size() == 1);
        assertEquals(Collections.singletonList(4002), StandInServer.favourites(userId));

        // Clear asks for confirmation first; the right button confirms, after which both the
        // server's favourites and the shown list must be empty.
        StandIn.click(screen.actionClear);
        StandIn.clickInLatestDialog(R.id.btn_right);   // 是
        StandIn.waitUntil("the cleared favourites", () -> StandInServer.favourites(userId).isEmpty());
        StandIn.waitUntil("the empty list", () -> favourites.adapter.getData().isEmpty());
    }

    @Test
    public void loginAskedBeforeTheScreenOpens() {
        TVMainActivity main = Screens.mainScreen();
        View collect = Screens.fragment(main, ComplexContentFragment.class).getView().findViewById(R.id.iv_collect);
        // With no user logged in, the collect button opens the login bridge instead of the
        // collection screen.
        ChangHongLoginBridgeActivity bridge = Screens.open(main, collect, ChangHongLoginBridgeActivity.class);
        StandIn.login(Screens.PHONE);
        // After a login the bridge is notified of success, and the main screen is then expected to
        // start the collection screen.
        ChangHongLoginBridgeActivity.notifyLoginSuccess(bridge);
        assertEquals(AlbumCollectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editDeletesOnePlayedAlbumAndClearEmptiesTheShownType() {
        int userId = StandIn.login(Screens.PHONE);
        // A favourite is seeded so the favourites list has a row whose delete mark can be checked
        // at the end.
        VideoApi.getInstance().updateCollect(4002, String.valueOf(userId), 1).blockingFirst();
        played(4001, "Little Fox", 1);
        played(4002, "Space Bears", 1);
        played(4101, "Night Songs", 2);
        TVMainActivity main = Screens.mainScreen();
        View collect = Screens.fragment(main, ComplexContentFragment.class).getView().findViewById(R.id.iv_collect);
        AlbumCollectionActivity screen = Screens.open(main, collect, AlbumCollectionActivity.class);
        AlbumHistoryFragment history = Screens.fragment(screen, AlbumHistoryFragment.class);
        StandIn.waitUntil("the video history", () -> history.adapter.getData().size() == 2);

        StandIn.click(screen.actionEdit);
        // Focus on the first row's view stands in for the remote reaching the delete mark before
        // the centre key is pressed and released.
        Screens.row(history.vGridView, 0).requestFocus();   // the remote reaches the delete mark
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // Three rows were saved (4001, 4002, 4101); one video row goes from the list (2 to 1), and
        // the database drops from 3 to 2.
        assertEquals(1, history.adapter.getData().size());
        assertEquals(2, HistoryHelper.getAlbumHistories().size());
        StandIn.click(screen.actionClear);
        StandIn.clickInLatestDialog(R.id.btn_right);   // 是
        StandIn.waitUntil("the cleared list", () -> history.adapter.getData().isEmpty());
        // Clear removes only the shown type: the remaining video row goes, leaving one row, the
        // music album 4101.
        StandIn.waitUntil("the cleared rows", () -> HistoryHelper.getAlbumHistories().size() == 1);
        assertEquals(4101, HistoryHelper.getAlbumHistories().get(0).getAlbumId());
        assertEquals(View.VISIBLE, screen.actionEdit.getVisibility());
        AlbumCollectFragment favourites = Screens.fragment(screen, AlbumCollectFragment.class);
        // Edit mode on the history list must not show the delete marks of the favourites list.
        assertEquals(View.INVISIBLE, Screens.inRow(favourites.vGridView, 0, R.id.iv_delete).getVisibility());
    }
}

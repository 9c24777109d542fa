/*
 * Drives the video player screen end to end under Robolectric. Each test logs in and reaches
 * AlbumPlayActivity, either by clicking a card in the albums tab or through
 * AlbumPlayActivity.launch. It then builds the captured intent with Robolectric.buildActivity and
 * idles the main looper's virtual clock to move playback along. Assertions read the activity's
 * package-visible fields (videoPlayer, currentPosition, the guideline and the focus mask). After
 * the controller is taken through pause, stop and destroy, they also read the album history that
 * HistoryHelper returns. StandIn.start() in setUp must run before any screen is built.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callera.tvthumb.AlbumTestSupport;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.fragment.AlbumContentFragment;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.db.DaoManager;
import app.db.HistoryHelper;
import app.global.AppGlobals;
import app.net.api.GameService;
import app.util.ClickUtils;
import standin.StandInServer;

/**
 * A video album opened from the albums tab plays its first episode through the player
 * stand-in; the next episode of a VIP album meets the VIP gate; the history is saved on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPlayActivityTest {

    /**
     * One phone number serves every test in the class; where VIP state or favourites are set or
     * read, StandInServer.userIdOfPhone turns it into the server-side user id.
     */
    private static final String PHONE = "13800000007";

    @Before
    public void setUp() {
        StandIn.start();
        DaoManager.instances.clear();   // a fresh my_app.db: the cached manager holds the last test's
    }

    /**
     * Reads the message view of the most recently shown dialog; if no dialog was shown, or its
     * layout lacks R.id.tv_msg, the chain throws a NullPointerException instead of failing an
     * assertion.
     */
    private static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void episodePlaysFromTheAlbumsTabAndTheNextMeetsTheVipGate() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        AlbumContentFragment albums = AlbumTestSupport.fragment(main, AlbumContentFragment.class);
        // The fragment's adapter fills only after login, so the click has to wait until the rows
        // exist.
        StandIn.waitUntil("the album rows", () -> albums.adapter != null && albums.adapter.size() > 0);
        AlbumTestSupport.clickItem(albums.mVerticalGridView, 1, 1);   // Space Bears, a VIP album
        // peekNextStartedActivity checks for the started intent without consuming it; the next
        // line then takes it.
        StandIn.waitUntil("the player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumPlayActivity.class.getName(), intent.getComponent().getClassName());

        // setup() runs the activity through create, start and resume, so episode 1 starts loading
        // from the intent before the wait below.
        ActivityController<AlbumPlayActivity> controller = Robolectric.buildActivity(AlbumPlayActivity.class, intent).setup();
        AlbumPlayActivity play = controller.get();
        // A positive duration from the render view shows the media was prepared; reading the title
        // or idling earlier would race the load.
        StandIn.waitUntil("episode 1 prepared", () -> play.videoPlayer.renderView.getDuration() > 0);
        assertEquals("Space Bears", play.tvTitle.getText().toString());
        // Idling 30 virtual seconds moves playback to a seek of 30 000 ms; a progress of 25 is 30
        // s out of the 120 s episode (30 + 90) on a scale of 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(30_000L, play.videoPlayer.getCurrentSeekTo());
        assertEquals(25, play.videoPlayer.getSeekBar().getProgress());

        // When episode 1 ends, this user gets the VIP-gate dialog and currentPosition stays at 0
        // instead of moving to episode 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));   // episode 1 ends
        assertEquals("继续观看，需要开通会员哦～", latestDialogMessage());
        assertEquals(0, play.currentPosition);

        // Clicking the player switches to full screen; the one-second idle lets the layout change
        // run before the guideline percent is read.
        play.videoPlayer.performClick();   // full screen: the title guideline moves to the top
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, ((ConstraintLayout.LayoutParams) play.guidelineHorizontal.getLayoutParams()).guidePercent, 0.001f);
        assertEquals(View.INVISIBLE, play.playerFocusMask.getVisibility());

        // Tearing the activity down is what writes the history row: album 4002 with position 0 and
        // a seek of 120 000 ms, the full 30 + 90 s of episode 1.
        controller.pause().stop().destroy();
        AlbumHistory history = HistoryHelper.getAlbumHistory(4002);
        assertEquals(0, history.getLastPosition());
        assertEquals(120_000L, history.getSeekTo());
    }

    @Test
    public void vipUserStartsInHighQualityAndPlaysPastTheFirstEpisode() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        // The VIP expiry is one day (86 400 000 ms) ahead; blockingFirst makes the app request the
        // new VIP state before the player is launched.
        StandInServer.setVipInfo(StandInServer.userIdOfPhone(PHONE), 1, 1, System.currentTimeMillis() + 86_400_000L);
        GameService.getInstance().getUserVipInfo().blockingFirst();
        // launch only records the intent on the main screen's shadow; the activity is built
        // separately from getNextStartedActivity.
        AlbumPlayActivity.launch(main, "4002", true, true);
        AlbumPlayActivity play = Robolectric.buildActivity(AlbumPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitUntil("episode 1 in high quality", () -> play.videoPlayer.isHighQualityEnabled());

        // 121 s runs one second past the 120 s end of episode 1, so a VIP user moves on to
        // position 1, and AppGlobals.currentVid names episode 2's video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        StandIn.waitUntil("episode 2", () -> play.currentPosition == 1);
        assertEquals("vid-4002-02", AppGlobals.currentVid);
    }

    @Test
    public void settingsDialogCollectsTheAlbumAndGatesHighQuality() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        AlbumPlayActivity.launch(main, "4001", true, false);
        AlbumPlayActivity play = Robolectric.buildActivity(AlbumPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitUntil("episode 1 prepared", () -> play.videoPlayer.renderView.getDuration() > 0);

        // lastClickTime is cleared so that a click-timing check built on it does not drop the
        // settings click.
        ClickUtils.lastClickTime = 0;
        play.ivSetting.performClick();
        StandIn.clickInLatestDialog(R.id.item_collect);
        int userId = StandInServer.userIdOfPhone(PHONE);
        // The favourite is checked on the server under the user's id; play.highQuality is the
        // field the test reads as the kept collect state.
        StandIn.waitUntil("collected", () -> StandInServer.favourites(userId).contains(4001));
        StandIn.waitUntil("collect state kept", () -> play.highQuality);

        // When a non-VIP user picks high quality, the VIP-gate message appears and the player
        // stays out of high quality.
        StandIn.clickInLatestDialog(R.id.item_quality_high);
        assertEquals("继续观看，需要开通会员哦～", latestDialogMessage());
        assertTrue(!play.videoPlayer.isHighQualityEnabled());
    }

    @Test
    public void failedAlbumRequestShowsTheErrorAndSavesNoHistory() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        // The server does not know album 4999, so the request fails and its error text reaches the
        // user as a toast.
        AlbumPlayActivity.launch(main, "4999", true, true);
        ActivityController<AlbumPlayActivity> controller = Robolectric.buildActivity(AlbumPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        StandIn.waitUntil("the error", () -> "专辑不存在".equals(StandIn.toast()));
        assertEquals(0, controller.get().albumAdapter.getData().size());
        // After a failed load, destroying the activity must leave no history row, so
        // getAlbumHistory returns null for 4999.
        controller.pause().stop().destroy();
        assertNull(HistoryHelper.getAlbumHistory(4999));
    }
}

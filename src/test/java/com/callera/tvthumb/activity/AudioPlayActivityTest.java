/*
 * Exercises AudioPlayActivity together with AudioPlayService. In each test the captured intent
 * first binds the service through AlbumTestSupport.bindAudioService, and only then is the activity
 * built from the same intent. Track state is read from the service (currentIndex, loopLiveData),
 * and play state from the selected flag of the play button. Before the album history is read, the
 * controller goes through pause, stop and destroy and the service is unbound.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callera.tvthumb.AlbumTestSupport;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.fragment.AlbumContentFragment;
import com.callera.tvthumb.service.AudioPlayService;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.db.DaoManager;
import app.db.HistoryHelper;
import app.util.ClickUtils;

/**
 * An audio album opened from the albums tab plays through the bound AudioPlayService,
 * goes to the next track and saves its history when the screen lets the service go.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

    private static final String PHONE = "13800000008";

    /**
     * Held as a field because the open helper binds it for the tests that use it, and the first
     * test unbinds it after destroying the activity.
     */
    private ServiceController<AudioPlayService> service;

    @Before
    public void setUp() {
        StandIn.start();
        DaoManager.instances.clear();   // a fresh my_app.db: the cached manager holds the last test's
    }

    @Test
    public void audioAlbumPlaysGoesToTheNextTrackAndSavesItsHistory() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        AlbumContentFragment albums = AlbumTestSupport.fragment(main, AlbumContentFragment.class);
        StandIn.waitUntil("the album rows", () -> albums.adapter != null && albums.adapter.size() > 0);
        AlbumTestSupport.clickItem(albums.mVerticalGridView, 4, 0);   // Night Songs, a free album
        StandIn.waitUntil("the player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), intent.getComponent().getClassName());

        // The service is bound from the launch intent before the activity exists, the same order
        // the open helper keeps.
        service = AlbumTestSupport.bindAudioService(intent);
        ActivityController<AudioPlayActivity> controller = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup();
        AudioPlayActivity play = controller.get();
        StandIn.waitUntil("track 1 playing", () -> play.ivActionPlay.isSelected());
        assertEquals("Night Songs", play.tvTitle.getText().toString());
        // The seek bar counts milliseconds: 120 000 is a 120 s track, and 10 virtual seconds of
        // idling must move progress by at least 10 000.
        assertEquals(120_000, play.seekBar.getMax());
        int progress = play.seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(play.seekBar.getProgress() >= progress + 10_000);
        assertEquals(0, service.get().currentIndex);

        // On a free album, next moves the service to index 1; the wait checks both the index and
        // that playback resumed.
        play.ivActionNext.performClick();
        StandIn.waitUntil("track 2 playing", () -> service.get().currentIndex == 1 && play.ivActionPlay.isSelected());

        // Destroying the activity and unbinding the service come before the read; the row then
        // records lastPosition 1 for the second track, with type 2.
        controller.pause().stop().destroy();
        service.unbind();
        AlbumHistory history = HistoryHelper.getAlbumHistory(4101);
        assertEquals(1, history.getLastPosition());
        assertEquals(2, history.getType());
    }

    /**
     * Launches the album, binds the service and builds the activity in that order, then waits
     * until track 1 plays. needVipUnlock goes to launch unchanged, and the bound service is left
     * in the field for the caller's assertions.
     */
    private AudioPlayActivity open(TVMainActivity main, String albumId, boolean needVipUnlock) {
        AudioPlayActivity.launch(main, albumId, true, needVipUnlock);
        Intent intent = shadowOf(main).getNextStartedActivity();
        service = AlbumTestSupport.bindAudioService(intent);
        AudioPlayActivity play = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        StandIn.waitUntil("track 1 playing", () -> play.ivActionPlay.isSelected());
        return play;
    }

    @Test
    public void vipAlbumGatesTheNextTrackWhilePauseAndLoopKeepTheTrack() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        AudioPlayActivity play = open(main, "4102", true);   // Nursery Rhymes, a VIP album

        // For a non-VIP user, next on the VIP album shows the VIP-gate message and leaves the
        // service on index 0.
        play.ivActionNext.performClick();
        StandIn.waitUntil("the VIP gate", () -> ShadowDialog.getLatestDialog() != null
                && "继续播放，需要开通会员哦～".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString()));
        assertEquals(0, service.get().currentIndex);

        // Two clicks on the play button pause and then resume; each is awaited because the
        // selected state only changes after the click is handled.
        play.ivActionPlay.performClick();
        StandIn.waitUntil("paused", () -> !play.ivActionPlay.isSelected());
        play.ivActionPlay.performClick();
        StandIn.waitUntil("playing again", () -> play.ivActionPlay.isSelected());

        // The dialog count taken before looping shows that no new dialog appears: with loop on,
        // 150 virtual seconds leave the service on index 0 and still playing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        play.ivActionMode.performClick();
        assertTrue(service.get().loopLiveData.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        assertEquals(0, service.get().currentIndex);
        assertTrue(play.ivActionPlay.isSelected());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void trackListPlaysTheClickedTrackAndPlayAllStartsAgain() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login(PHONE);
        AudioPlayActivity play = open(main, "4101", false);

        // lastClickTime is cleared before each click so that a click-timing check built on it does
        // not drop the click.
        ClickUtils.lastClickTime = 0;
        play.ivActionList.performClick();
        Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), intent.getComponent().getClassName());
        AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        // Album 4101 has three tracks, and the play-all label shows that count.
        StandIn.waitUntil("the tracks", () -> list.adapter.getData().size() == 3);
        assertEquals("全部播放(共3集)", list.tvTotalNum.getText().toString());

        StandIn.waitUntil("the track views", () -> list.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Clicking the third row (position 2) makes the service play index 2; play-all then
        // restarts at index 0 and finishes the list screen.
        list.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandIn.waitUntil("track 3 playing", () -> service.get().currentIndex == 2);
        ClickUtils.lastClickTime = 0;
        list.ivPlayAll.performClick();
        StandIn.waitUntil("track 1 again", () -> service.get().currentIndex == 0);
        assertTrue(list.isFinishing());
    }
}

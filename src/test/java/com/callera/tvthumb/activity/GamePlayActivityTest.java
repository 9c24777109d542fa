/*
 * Drives GamePlayActivity under Robolectric with the main looper paused, so time moves only when a
 * test calls idle. QUEUE_DELAY brings the queue dialog, FIRST_FRAME_DELAY more starts playback,
 * and any further span counts as play time. Most tests go through launch, which logs in once with
 * PHONE, lets GameLauncher start the game from a bare host activity, and builds GamePlayActivity
 * from the intent that host started. Assertions read the latest dialog, the video view's playing
 * state and focus, whether the activity is finishing, and the history and favourite tables. Within
 * a test the logged-in UserSession, the VIP info fetched from StandInServer, HmcpManager's
 * initialized flag and the cached DaoManager carry over from call to call.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.application.MyApplication;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.fragment.GameContentFragment;
import com.domoko.thumb.R;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.widgets.HmcpVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.db.DaoManager;
import app.dialog.GameLauncher;
import app.dialog.UserSession;
import app.net.api.GameService;
import app.net.api.UserService;
import modules.app.core.db.ActReceiveHistoryDb;
import standin.StandInServer;

/**
 * A game card opens the cloud play screen, which follows the SDK stand-in's statuses
 * (queue, playing, stopped, error); the exit dialog and the trial end.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

    /**
     * The phone that launch logs in with; freeGamesAndMembersPlayWithoutTheTrialLimit looks up its
     * user id to make that same user a member.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        // Runs before every test; sdkNotStartedShowsTheFailureWhoseButtonFinishes switches the SDK
        // off and calls the init below again in its finally block.
        StandIn.start();
        MyApplication.getInstance().initThirdPartySdk();   // as the accepted privacy dialog does
    }

    @Test
    public void gameCardOnTheGamesTabQueuesThenPlays() {
        // Set before the splash is built, so the activity it starts, awaited below, can be taken
        // as the main screen.
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // privacy policy: starts the cloud-game SDK
        // A second confirm, on whichever dialog is latest once the first has been handled.
        StandIn.clickInLatestDialog(R.id.btn_confirm);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().visible().get();
        // Page 1 of the pager is the games tab; its cards load asynchronously, hence the wait on
        // firstCard.
        main.viewPager.setCurrentItem(1);
        StandIn.waitUntil("a game card", () -> firstCard(main) != null);
        firstCard(main).performClick();   // the guest of the init chain passes the login check

        GamePlayActivity play = Robolectric.buildActivity(GamePlayActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        // The looper is paused, so no queue status shows until this much time has passed on its
        // clock.
        idle(HmcpVideoView.QUEUE_DELAY);
        Dialog queue = ShadowDialog.getLatestDialog();
        // The queue text reports one player ahead and one second of waiting.
        assertEquals("排队中，您前面还有1人，预计等待1秒~", ((TextView) queue.findViewById(R.id.tv_content)).getText().toString());
        idle(HmcpVideoView.FIRST_FRAME_DELAY);
        // FIRST_FRAME_DELAY later the first frame has arrived: the video plays, the queue dialog
        // is gone, and focus has moved to the video view.
        assertTrue(play.videoView.isPlaying());
        assertFalse(queue.isShowing());
        assertTrue(play.videoView.hasFocus());
    }

    @Test
    public void backOffersTheExitDialogWhoseExitButtonFinishes() {
        GamePlayActivity play = launch("1001");
        // Both delays together bring the game to playing before back is pressed.
        idle(HmcpVideoView.QUEUE_DELAY + HmcpVideoView.FIRST_FRAME_DELAY);
        play.onBackPressed();
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // 继续游戏
        // Confirm keeps the game, so the activity is not finishing and back can offer the dialog a
        // second time.
        assertFalse(play.isFinishing());
        play.onBackPressed();
        StandIn.clickInLatestDialog(R.id.btn_cancel);    // 退出游戏
        assertTrue(play.isFinishing());
    }

    @Test
    public void aSecondGameQueuesAgainAndLeavingTheQueueFinishes() {
        // The first game is finished at once and its delays are then run out, so its pending
        // timers have fired before the second game is launched.
        launch("1001").finish();
        idle(HmcpVideoView.QUEUE_DELAY + HmcpVideoView.FIRST_FRAME_DELAY);
        GamePlayActivity second = launch("1005");
        idle(HmcpVideoView.QUEUE_DELAY);
        // Only QUEUE_DELAY has passed, so the second game sits in the queue dialog, whose confirm
        // leaves the queue.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // 退出排队
        assertTrue(second.isFinishing());
    }

    @Test
    public void sdkNotStartedShowsTheFailureWhoseButtonFinishes() {
        // With the flag off, launch fails at once, so no idle is needed before the failure dialog
        // is read.
        HmcpManager.getInstance().initialized = false;
        try {
            GamePlayActivity play = launch("1001");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("游戏启动失败：sdk not initialized", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            StandIn.clickInLatestDialog(R.id.btn_confirm);
            assertTrue(play.isFinishing());
        } finally {
            // Restores the SDK even when an assertion above throws, because the HmcpManager
            // instance from getInstance is reused by later code.
            MyApplication.getInstance().initThirdPartySdk();
        }
    }

    @Test
    public void trialOfAPaidGameEndsWithTheVipDialogAndStaysUnpaid() {
        // 1003 is the paid game with a trial; 1001 plays without a limit in the next test.
        GamePlayActivity play = launch("1003");
        idle(HmcpVideoView.QUEUE_DELAY + HmcpVideoView.FIRST_FRAME_DELAY);
        // total_time is in seconds and idle takes milliseconds: a total_time of 60 advances 60_000
        // ms, the end of the trial, after which playback has stopped.
        idle(play.gameEntity.getTotal_time() * 1000L);
        assertFalse(play.videoView.isPlaying());
        StandIn.clickInLatestDialog(R.id.btn_open_vip);   // 试玩已结束: 立即开通
        assertEquals(H5Activity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        // Refreshes the VIP info from the server; opening the pay page starts H5Activity but buys
        // nothing, so the user is still not a VIP.
        GameService.getInstance().getUserVipInfo().blockingFirst();
        assertFalse(UserSession.getUserInfo().isVip());
    }

    @Test
    public void freeGamesAndMembersPlayWithoutTheTrialLimit() {
        GamePlayActivity free = launch("1001");
        // 3600_000 ms is an hour of play past the first frame, and the free game is still playing
        // after it.
        idle(HmcpVideoView.QUEUE_DELAY + HmcpVideoView.FIRST_FRAME_DELAY + 3600_000L);
        assertTrue(free.videoView.isPlaying());
        // The expiry is 86400_000 ms per day times 30, thirty days from now; the fetch below
        // stores the new info before the paid game is launched.
        StandInServer.setVipInfo(StandInServer.userIdOfPhone(PHONE), 1, 1, System.currentTimeMillis() + 86400_000L * 30);
        GameService.getInstance().getUserVipInfo().blockingFirst();
        GamePlayActivity member = launch("1003");
        idle(HmcpVideoView.QUEUE_DELAY + HmcpVideoView.FIRST_FRAME_DELAY + 3600_000L);
        assertTrue(member.videoView.isPlaying());
    }

    @Test
    public void startedGamesListedInTheGameHistoryAndAFavouriteStaysOne() {
        DaoManager.instances.clear();   // a fresh my_app.db
        // The server's detail for 1001 is marked collected and stored before any launch, so
        // launching 1001 later finds an existing favourite row.
        GameEntity favourite = GameService.getInstance().getGameDetail("1001").blockingFirst();
        favourite.setCollect(true);
        DaoManager.getDefault().getDaoSession().getGameEntityDao().insert(favourite);
        launch("1001");
        launch("1005");
        List<GameEntity> played = ActReceiveHistoryDb.getHistoryGames();
        // Two launches give two history entries, while the favourite stays a single row for 1001
        // and has been given a modify time.
        assertEquals(2, played.size());
        assertEquals(1, ActReceiveHistoryDb.getCollectGames().size());
        assertEquals(1001, ActReceiveHistoryDb.getCollectGames().get(0).getGame_id());
        assertTrue(ActReceiveHistoryDb.getCollectGames().get(0).getModifyTime() > 0);
    }

    /**
     * Logs a user in with the stand-in's SMS code (once) and launches the stand-in's game as a
     * games-tab card does.
     */
    private static GamePlayActivity launch(String gameId) {
        // An id of 0 means no user yet, so the login and its user-info fetch happen only on a
        // test's first launch.
        if (UserSession.getUserInfo().getId() == 0) {
            StandIn.login(PHONE);
            UserService.getInstance().getThumbUserInfo().blockingFirst();
        }
        // A bare FragmentActivity is enough as the host: only the intent launchGame starts from it
        // is used.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameLauncher.launchGame(host, GameService.getInstance().getGameDetail(gameId).blockingFirst());
        GamePlayActivity play = Robolectric.buildActivity(GamePlayActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get();
        // Runs the tasks posted during start-up, so callers such as the history test see their
        // effects without idling themselves.
        shadowOf(Looper.getMainLooper()).idle();
        return play;
    }

    /**
     * idleFor moves the paused main looper's clock forward by the given span and runs each task
     * that falls due within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View firstCard(TVMainActivity main) {
        // Searches only the first GameContentFragment whose view exists and returns null until one
        // does, which is what waitUntil keeps polling on.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameContentFragment && fragment.getView() != null) {
                return firstCard(((GameContentFragment) fragment).mVerticalGridView);
            }
        }
        return null;
    }

    /**
     * Depth-first: the first HorizontalGridView met is a row, and its child 0 is the first card;
     * an empty row gives null from getChildAt, and the search goes on with the next sibling.
     */
    private static View firstCard(View view) {
        if (view instanceof HorizontalGridView) {
            return ((ViewGroup) view).getChildAt(0);
        }
        // The loop runs only for a ViewGroup, so a leaf view ends in null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = firstCard(((ViewGroup) view).getChildAt(i));
            if (card != null) {
                return card;
            }
        }
        return null;
    }
}

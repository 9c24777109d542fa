/*
 * Drives two paths to the pay page: the trial-end dialog of a cloud game and the tip dialog of a
 * locked episode. Each test starts the app from the splash as a guest through startMain, reaches
 * the dialog, and clicks its button with StandIn.clickInLatestDialog. It then builds the H5 screen
 * from the intent the player started and compares the URL that screen loaded with base plus
 * PAY_PAGE. The cloud game test also checks that the VIP level fetched afterwards is 0 and that
 * the session is not VIP.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.GamePlayActivity;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.net.api.GameService;

/**
 * The trial-end dialogs of a cloud game (showOpenVipDialog) and of a locked episode
 * (showOpenVipTipDialog) open the portal's pay page; billing answers unpaid, so the user stays
 * without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipDialogTest {

    /**
     * The path expected after the portal base; since base ends in a slash, base + PAY_PAGE is the
     * portal root, one slash, then this path.
     */
    static final String PAY_PAGE = "pay#/?scenes=0&form=dmg";

    /**
     * Server base returned by StandIn.start, set before each test and used to build the expected
     * URL.
     */
    String base;

    @Before
    public void setUp() {
        base = StandIn.start();
    }

    /** Starts the app from its splash as a guest and returns its main screen. */
    static TVMainActivity startMain() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
        // The splash starts the main screen through an intent; building TVMainActivity with that
        // same intent gives it whatever extras the splash passed.
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TVMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The URL the H5 screen started from the activity loads. */
    static String pageOpenedFrom(Activity activity) {
        // The H5 screen is built from the activity's next started intent, so this must run after
        // the click that starts it and only once per started screen.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return shadowOf(h5.webView).getLastLoadedUrl();
    }

    @Test
    public void cloudGameTrialEndOpensThePayPageAndTheUserStaysUnpaid() {
        TVMainActivity main = startMain();
        GameEntity game = GameService.getInstance().getGameDetail("1003").blockingFirst();
        // With a total time of 60, advancing the looper's clock by 61 seconds below moves it past
        // that point, so work scheduled for the trial's end runs and shows the dialog.
        game.setTotal_time(60);   // a paid game's trial time
        GameLauncher.launchGame(main, game);
        GamePlayActivity play = Robolectric.buildActivity(GamePlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        StandIn.clickInLatestDialog(R.id.btn_open_vip);
        assertEquals(base + PAY_PAGE, pageOpenedFrom(play));
        // The level is read back from the server after the pay page opens; 0 means no VIP was
        // granted.
        assertEquals(0, GameService.getInstance().getUserVipInfo().blockingFirst().getLevel());
        assertFalse(UserSession.getUserInfo().isVip());
    }

    @Test
    public void lockedEpisodeTipOpensThePayPage() {
        TVMainActivity main = startMain();
        AlbumPlayActivity.launch(main, "4001", false, true);
        AlbumPlayActivity album = Robolectric.buildActivity(AlbumPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The grid needs at least two children before child 1, the episode the test expects to be
        // locked, can be clicked.
        StandIn.waitUntil("the episodes", () -> album.rightVGridView.getChildCount() > 1);
        album.rightVGridView.getChildAt(1).performClick();

        StandIn.clickInLatestDialog(R.id.btn_confirm);
        assertEquals(base + PAY_PAGE, pageOpenedFrom(album));
    }
}

/*
 * Covers the start of the app: the splash's choice between the guide and the privacy dialogs, the
 * init chain against StandInServer, and the main screen with its four tabs, left menu and exit
 * dialog. It also covers a deep link passed to the splash and the failed state when the server is
 * down. setUp calls StandIn.start, which clears the preferences and resets the server's data, so
 * each test sets any flags it needs itself.
 */
package com.callera.tvthumb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInServer;

/**
 * The launcher, the privacy dialog, the init chain against the stand-in server and the
 * main screen with its four tabs, its menu and exit dialog, and a pending deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void firstRunShowsTheGuideBeforeTheSplash() {
        // Preferences were cleared in setUp, so the guide-shown flag is absent; the splash must
        // start GuideActivity and finish itself.
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAcceptedInitChainThenMainScreenWithFourTabs() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        // The dialog's text is compared with the whole string resource, so any change to how the
        // titles are joined or linked shows up here.
        String privacy = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        assertEquals(splash.getString(R.string.privacy_tips), privacy);   // each title once, linked
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // privacy policy
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // notice that follows it
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TVMainActivity.class.getName(), next.getComponent().getClassName());
        // At least one request to the configs endpoint shows that the init chain reached the
        // server before the main screen was started.
        assertTrue(StandInServer.requestCount("/api/v03/terminal/configs") > 0);

        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class, next).setup().get();
        assertEquals(4, main.viewPager.getAdapter().getCount());
        // The menu's four children appear only after its adapter is filled and laid out, hence the
        // wait rather than a direct check.
        StandIn.waitUntil("the menu", () -> main.leftVGridView.getChildCount() == 4);
    }

    @Test
    public void menuFocusSwitchesTheTabAndBackAsksBeforeLeaving() {
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        StandIn.waitUntil("the menu", () -> main.leftVGridView.getChildCount() == 4);
        // Focusing the second menu entry must move the pager to index 1 without a click.
        main.leftVGridView.getChildAt(1).requestFocus();
        assertEquals(1, main.viewPager.getCurrentItem());

        // Back must show an exit dialog instead of finishing; cancelling it hides the dialog and
        // leaves the activity running.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        StandIn.clickInLatestDialog(R.id.btn_cancel);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void deepLinkToAVideoAlbumOpensItsPlayerAfterTheStart() {
        String phone = "13800138000";
        // The user is logged in before the splash starts.
        StandIn.login(phone);
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
        // The splash receives action_type 3 with content_id "4001"; the test expects the main
        // screen then to start the album player for that id.
        Intent link = new Intent().putExtra("action_type", 3).putExtra("content_id", "4001");
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class, link).setup().get();
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("4001", player.getStringExtra("album_id"));
        // The default here is true, so a missing extra fails the assertion just as a true value
        // would.
        assertFalse(player.getBooleanExtra("is_exit_app", true));
    }

    @Test
    public void unreachableServerShowsTheLoadFailedState() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
        // With the server stopped, the init chain's requests fail; the finally block restarts and
        // resets it so the following tests find it running.
        StandInServer.stop();
        try {
            PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
            StandIn.waitUntil("the failed state", () -> splash.findViewById(R.id.ll_load_failed).getVisibility() == View.VISIBLE);
            // No screen may be started while the failed state is shown.
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
        } finally {
            StandIn.start();
        }
    }
}

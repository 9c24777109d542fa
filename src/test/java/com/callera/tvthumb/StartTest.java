package com.callera.tvthumb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Job J1: the launcher, the privacy dialog, the init chain against the stand-in server and the
 * main screen with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void firstRunShowsTheGuideBeforeTheSplash() {
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAcceptedInitChainThenMainScreenWithFourTabs() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // privacy policy
        StandIn.clickInLatestDialog(R.id.btn_confirm);   // notice that follows it
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TVMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StandInServer.requestCount("/api/v03/terminal/configs") > 0);

        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class, next).setup().get();
        assertEquals(4, main.viewPager.getAdapter().getCount());
        StandIn.waitUntil("the menu", () -> main.leftVGridView.getChildCount() == 4);
    }

    @Test
    public void unreachableServerShowsTheLoadFailedState() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
        StandInServer.stop();
        try {
            PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
            StandIn.waitUntil("the failed state", () -> splash.findViewById(R.id.ll_load_failed).getVisibility() == View.VISIBLE);
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
        } finally {
            StandIn.start();
        }
    }
}

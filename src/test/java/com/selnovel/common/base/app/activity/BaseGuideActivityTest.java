/*
 * Launches GuideActivity with a "link" extra and drives both its pager and the main looper's
 * virtual clock. The pager adapter and the indicator each count four, one dot per page. The test
 * idles on a middle page and then on the last page, and checks what the guide starts, stores and
 * finishes.
 */
package com.selnovel.common.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The guide base screen through the app's first-run guide (GuideActivity): its pages in a
 * pager with a dot indicator; five seconds on the last page lead on to the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseGuideActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void pagesWithDotsAndTheLastPageLeadsOnToTheSplash() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("link", "album/7");
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, launch).setup();
        GuideActivity guide = controller.get();
        assertEquals(4, guide.getViewPager().getAdapter().getCount());
        assertEquals(4, guide.indicator.getChildCount());

        // Index 2 is not the last page, and six idle seconds there start nothing, so the timer
        // belongs to the last page only.
        guide.getViewPager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide.getViewPager().setCurrentItem(3);
        // Idling 4 seconds and then 1 second on index 3 pins the delay: nothing has started after
        // 4 s, and the start arrives at 5 s in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(guide).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(PrepareLoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("album/7", next.getStringExtra("link"));
        // The shown flag is stored under KEY_GUIDE_SHOWN, the same key LogAgentTest sets directly
        // before building its main screen.
        assertTrue(SPStaticUtils.getBoolean(GuideActivity.KEY_GUIDE_SHOWN));
        assertTrue(guide.isFinishing());
        // Runs the rest of the lifecycle so the activity is destroyed before the test ends.
        controller.pause().stop().destroy();
    }
}

/*
 * TwoTabsActivity supplies two PageItems, each a plain Fragment with a system icon and a label,
 * and returns no drawer fragment. The test builds it and checks, in order, which tab's fragment is
 * hidden, the drawer lock, switching tabs and the two back presses needed to finish.
 */
package com.selnovel.common.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.callera.tvthumb.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.lib.core.ui.fragment.PageItem;

/**
 * The bottom-tab main base screen. Nothing in the app extends it, so the host starts the
 * smallest subclass: two tabs and no drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMainActivityTest {

    public static class TwoTabsActivity extends BaseMainActivity {
        final Fragment home = new Fragment();
        final Fragment mine = new Fragment();

        @Override
        public List<PageItem> getPageItems() {
            return Arrays.asList(new PageItem(home, android.R.drawable.ic_menu_view, "首页"),
                    new PageItem(mine, android.R.drawable.ic_menu_myplaces, "我的"));
        }

        @Override
        public Fragment getDrawerFragment() {
            // With no drawer fragment, the drawer's start side is locked closed, as the test
            // asserts.
            return null;
        }
    }

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void tabsSwitchTheirFragmentsAndBackNeedsTwoPresses() {
        TwoTabsActivity main = Robolectric.buildActivity(TwoTabsActivity.class).setup().get();
        assertFalse(main.home.isHidden());
        assertTrue(main.mine.isHidden());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.drawerLayout.getDrawerLockMode(Gravity.START));

        main.bottomNavigationBar.selectTab(1);
        // The main looper is idled so that any posted fragment transaction runs before the hidden
        // states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.home.isHidden());
        assertFalse(main.mine.isHidden());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再点一次退出", StandIn.toast());
        assertFalse(main.isFinishing());
        // The first press only shows the toast and keeps the activity. The second, right after it,
        // finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

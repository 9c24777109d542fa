/*
 * Robolectric tests of the parent settings page, opened in the group screen. Picking the third
 * entry of the day-limit dialog saves 60 minutes and shows it in the third time slot. The
 * eye-protection row puts an overlay on the page's window and on a main screen built afterwards,
 * and a second click removes it from the page.
 */
package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.TVMainActivity;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import modules.app.core.helper.ScreenHelper;
import modules.app.core.timelimit.TimeLimitManager;

/**
 * Parent settings (another version's page, opened as MGroupActivity opens the others):
 * a picked time limit is kept and shown, eye protection lays its overlay over the screen and the screens opened after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentSettingFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void pickedDayLimitIsSavedAndShown() {
        ParentSettingFragment page = SettingPages.openWithStarter(ParentSettingFragment.class);
        StandIn.click(page.getView().findViewById(R.id.ll_day_time_limit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item position 2 is the third option, which the checks below expect to be 60 minutes.
        dialog.getListView().performItemClick(null, 2, 2);
        // The main looper is idled so the work posted by the pick runs before the checks.
        SettingPages.idle();

        assertEquals(60, TimeLimitManager.getInstance().getDayTime().getMinutes());
        // The third time slot shows the picked limit as text.
        assertEquals("1小时", ((TextView) page.getView().findViewById(R.id.tv_time_3)).getText().toString());
    }

    @Test
    public void eyeProtectionTogglesTheOverlay() {
        ParentSettingFragment page = SettingPages.openWithStarter(ParentSettingFragment.class);
        ViewGroup decor = (ViewGroup) page.requireActivity().getWindow().getDecorView();
        View row = page.getView().findViewById(R.id.ll_eye_protection);
        StandIn.click(row);
        assertNotNull(decor.findViewWithTag(ScreenHelper.OVERLAY_TAG));
        // A main screen built while protection is on also gets the overlay, so the setting covers
        // screens opened later.
        ActivityController<TVMainActivity> main = Robolectric.buildActivity(TVMainActivity.class).setup();
        assertNotNull(main.get().getWindow().getDecorView().findViewWithTag(ScreenHelper.OVERLAY_TAG));
        // The extra main screen is taken through pause, stop and destroy so it is gone before
        // protection is switched off.
        main.pause().stop().destroy();
        // A second click on the same row switches protection off and removes the overlay from the
        // page's window.
        StandIn.click(row);
        assertNull(decor.findViewWithTag(ScreenHelper.OVERLAY_TAG));
    }
}

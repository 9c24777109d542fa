package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertEquals;
import com.callera.tvthumb.StandIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.fragment.SettingFragment;
import com.domoko.thumb.R;
import com.selnovel.common.base.MGroupActivity;

import org.robolectric.Robolectric;

import app.util.ActivityStarter;

/**
 * Test helper for the settings pages: the main screen's settings tab, the group screen a click
 * opens, and clicks that pass the app's double-click guard.
 */
public final class SettingPages {

    private SettingPages() {
    }

    /** The main screen (past guide and privacy) switched to its fourth tab. */
    public static SettingFragment openSettingsTab() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        main.viewPager.setCurrentItem(3);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                return (SettingFragment) f;
            }
        }
        throw new AssertionError("no settings tab");
    }

    /** Clicks the settings entry and starts the group screen it asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openFromSettings(int entryId) {
        SettingFragment setting = openSettingsTab();
        StandIn.click(setting.getView().findViewById(entryId));
        return (T) startGroup(setting.requireActivity());
    }

    /** Opens the page the way MGroupActivity opens the others: ActivityStarter with its class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openWithStarter(Class<T> page) {
        Activity host = Robolectric.buildActivity(MGroupActivity.class).setup().get();
        ActivityStarter.startGroupActivity(host, page);
        return (T) startGroup(host);
    }

    /** Starts the MGroupActivity the activity asked for and returns the page it hosts. */
    public static Fragment startGroup(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MGroupActivity.class.getName(), next.getComponent().getClassName());
        MGroupActivity group = Robolectric.buildActivity(MGroupActivity.class, next).setup().get();
        idle();
        return group.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

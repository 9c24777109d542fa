/*
 * Robolectric tests of the settings tab. The first logs in a member step by step, sets a
 * membership, and checks that the tab shows the name, membership text and member badge. The second
 * clicks four entries and checks which page the group screen hosts for each. SettingPages builds a
 * new main screen for every opening.
 */
package com.callera.tvthumb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.fragment.setting.AboutThumFragment;
import com.callera.tvthumb.fragment.setting.HelpCenterFragment;
import com.callera.tvthumb.fragment.setting.PrivacySecurityFragment;
import com.callera.tvthumb.fragment.setting.SettingPages;
import com.callera.tvthumb.fragment.setting.YoungModeFragment;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.api.GameService;
import app.net.api.UserService;
import standin.StandInServer;

/**
 * The settings tab opens each settings page in the group screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void memberSeesNameAndMembership() {
        String phone = "13800001234";
        // blockingFirst finishes each call before the next starts: the login reads the code the
        // server recorded for the phone, and the user info needs the login.
        UserService.getInstance().getSmsCode(phone, 302, "").blockingFirst();
        UserService.getInstance().loginWithSmsCode(phone, StandInServer.lastSmsCode(phone)).blockingFirst();
        UserService.getInstance().getThumbUserInfo().blockingFirst();
        // The membership ends one day from now (86,400,000 ms), so it is active while the tab
        // shows it.
        StandInServer.setVipInfo(StandInServer.userIdOfPhone(phone), 1, 0, System.currentTimeMillis() + 86_400_000L);
        // The membership info is fetched before the tab opens, so the tab has it when it is first
        // shown.
        GameService.getInstance().getUserVipInfo().blockingFirst();

        SettingFragment setting = SettingPages.openSettingsTab();
        // The expected nickname ends with the last four digits of the phone used to log in.
        assertEquals("用户1234", setting.tvNickName.getText().toString());
        assertTrue(setting.tvVipState.getText().toString().startsWith("会员有效期："));
        assertEquals(View.VISIBLE, setting.ivVipFlag.getVisibility());
    }

    @Test
    public void eachEntryOpensItsPage() {
        // Each call builds a new main screen, clicks the entry, and returns the page that the
        // started group screen hosts.
        assertEquals(YoungModeFragment.class, SettingPages.openFromSettings(R.id.item_setting_young).getClass());
        assertEquals(HelpCenterFragment.class, SettingPages.openFromSettings(R.id.item_setting_help).getClass());
        assertEquals(AboutThumFragment.class, SettingPages.openFromSettings(R.id.item_setting_about).getClass());
        assertEquals(PrivacySecurityFragment.class, SettingPages.openFromSettings(R.id.item_setting_privacy_security).getClass());
    }
}

/*
 * Robolectric test of the privacy and security page. The agreement row starts the web screen,
 * which shows the policy title and loads the page under the server's base address. The privacy
 * settings row opens its page in the group screen.
 */
package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.SimpleWebViewActivity;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.setting.PrivacyFunctionSettingFragment;

/**
 * Privacy and security: the agreement rows open their pages, the privacy settings row
 * opens its page in the group screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySecurityFragmentTest {

    /**
     * The base address StandIn.start returns; the agreement's page lives under it.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandIn.start();
    }

    @Test
    public void rowsOpenTheAgreementsAndThePrivacySettings() {
        PrivacySecurityFragment page = SettingPages.openFromSettings(R.id.item_setting_privacy_security);
        StandIn.click(page.getView().findViewById(R.id.ll_thumb_privacy_protection_tips));
        Intent agreement = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The web screen is run with the started intent, so its title and loaded page come from
        // that intent.
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, agreement).setup().get();
        assertEquals("示例应用用户隐私政策", web.tvTitle.getText().toString());
        // The loaded address is the server's base followed by "privacy".
        assertEquals(base + "privacy", shadowOf(web.webView).getLastLoadedUrl());

        StandIn.click(page.getView().findViewById(R.id.ll_privacy_setting));
        // startGroup returns the page the new group screen hosts, and here it must be the privacy
        // function settings page.
        assertEquals(PrivacyFunctionSettingFragment.class, SettingPages.startGroup(page.requireActivity()).getClass());
    }
}

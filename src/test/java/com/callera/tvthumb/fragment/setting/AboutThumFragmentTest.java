/*
 * Robolectric tests of the update check on the about page. A version with flag "1" starts the
 * download screen at once, and that screen downloads the full package and starts the installer.
 * With no newer version, the check shows a toast. With flag "0", a dialog asks first and the
 * download screen starts only after confirm. Every step waits for its result, because the check
 * and the download answer later.
 */
package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.callera.tvthumb.StandIn;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import apache.rio.kluas_update.ui.DownloadActivity;
import standin.ApkHandler;
import standin.StandInServer;

/**
 * About page: the update check against the server opens the download screen, which
 * fetches the package and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutThumFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        // Version 42153 with flag "1" is the forced case tested here; the other test uses "0" for
        // the optional case.
        StandInServer.setAppVersion(42153, "1");
        AboutThumFragment page = SettingPages.openFromSettings(R.id.item_setting_about);
        Activity host = page.requireActivity();
        StandIn.click(page.getView().findViewById(R.id.ll_update));
        StandIn.waitUntil("the download screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        // The version code travels as a long extra and must equal the one the server was given.
        assertEquals(42153, next.getLongExtra("VersionCode", 0));

        // The download screen is run with the intent the about page started, so it uses that
        // intent's extras.
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, next).setup().get();
        StandIn.waitUntil("the installer", () -> shadowOf(download).peekNextStartedActivity() != null);
        Intent install = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A file size equal to the served package's length shows the whole package was written
        // before the installer started.
        assertEquals(ApkHandler.content().length, Files.size(download.apkFile.toPath()));
    }

    @Test
    public void optionalUpdateAsksFirstAndTheLatestVersionSaysSo() {
        AboutThumFragment page = SettingPages.openFromSettings(R.id.item_setting_about);
        Activity host = page.requireActivity();
        StandIn.click(page.getView().findViewById(R.id.ll_update));
        // Before any version is set on the server, the check reports that the app is already up to
        // date.
        StandIn.waitUntil("the answer", () -> "已经是最新版本".equals(StandIn.toast()));

        StandInServer.setAppVersion(42153, "0");
        // The latest dialog is recorded first, so the wait below can tell a newly shown dialog
        // from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        StandIn.click(page.getView().findViewById(R.id.ll_update));
        // The check's loading dialog comes first; the update dialog is the one with a confirm button.
        StandIn.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        // In the optional case nothing starts until confirm is clicked.
        assertNull(shadowOf(host).peekNextStartedActivity());
        StandIn.clickInLatestDialog(R.id.btn_confirm);
        assertEquals(DownloadActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

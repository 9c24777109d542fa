/*
 * Checks that tapping the main screen's logo ten times writes exactly one zip of the log files
 * under the app's external files directory, and that nine taps write nothing. setUp resets StandIn
 * and marks the guide shown and the privacy prompt off, so the main screen can be built directly.
 * The test logs a line and waits for a log file, taps the logo, then polls first for the zip's
 * presence and then for its contents.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.TVMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Ten clicks on the main screen's logo zip the log files.
 */
@RunWith(RobolectricTestRunner.class)
public class LogExporterTest {

    @Before
    public void setUp() {
        StandIn.start();
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
    }

    @Test
    public void tenthLogoClickWritesTheLogZip() throws Exception {
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        // A log line is written first so the export has at least one file to pack; the wait below
        // polls because the file may not exist right after this call.
        LogUtils.dTag("LogExporterTest", "a line for the log file");
        File logDir = new File(LogUtils.getConfig().getDir());
        StandIn.waitUntil("a log file", () -> logDir.list() != null && logDir.list().length > 0);
        File zipDir = new File(Utils.getApp().getExternalFilesDir(null), "zipFile");

        for (int i = 0; i < 9; i++) {
            main.ivLogo.performClick();
        }
        // Nine taps must leave the zip directory absent, which pins the export to the tenth tap
        // and not an earlier one.
        assertFalse(zipDir.exists());
        main.ivLogo.performClick();
        StandIn.waitUntil("the log zip", () -> zipDir.list() != null && zipDir.list().length == 1);

        File zip = zipDir.listFiles()[0];
        // The name must be "log-", exactly fourteen digits, then ".zip".
        assertTrue(zip.getName().matches("log-\\d{14}\\.zip"));
        // The file can be listed before it is fully written; zipEntries answers 0 until it opens
        // and holds at least one .txt entry, so this keeps polling until then.
        StandIn.waitUntil("the zip written", () -> zipEntries(zip) > 0);
    }

    /**
     * Counts the .txt entries; any exception, such as opening a partly written file, yields 0 so
     * that callers can poll on it.
     */
    private static int zipEntries(File file) {
        try (ZipFile zip = new ZipFile(file)) {
            int n = 0;
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (entry.getName().endsWith(".txt")) {
                    n++;
                }
            }
            return n;
        } catch (Exception e) {
            return 0;
        }
    }
}

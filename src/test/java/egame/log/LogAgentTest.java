/*
 * Before each test, StandIn is started, LogHandler's record is cleared and the guide-shown and
 * privacy preferences are set. The first test opens TVMainActivity, focuses the second menu item
 * and waits for its event key at the log server. The second stops the server so that an event
 * lands in the agent's cache file, then restarts it, flushes and waits for the event at the server
 * and for the file's removal.
 */
package egame.log;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.dialog.Analytics;
import standin.LogHandler;
import standin.StandInServer;

/**
 * Events the screens report go through Analytics and the log agent to the log server;
 * an event the server cannot take waits in the agent's cache file until the next flush.
 */
@RunWith(RobolectricTestRunner.class)
public class LogAgentTest {

    @Before
    public void setUp() {
        StandIn.start();
        LogHandler.clear();
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
    }

    @Test
    public void mainMenuFocusEventReachesTheLogServer() {
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        // Focus is requested only once the grid holds its four items; before that, getChildAt(1)
        // could be null.
        StandIn.waitUntil("the menu", () -> main.leftVGridView.getChildCount() == 4);
        main.leftVGridView.getChildAt(1).requestFocus();
        StandIn.waitUntil("the event g_dmg at the log server", () -> sent(Analytics.EventType.TYPE_HOME_19.getCode()));
    }

    @Test
    public void eventTheServerCannotTakeIsCachedAndSentOnFlush() throws Exception {
        File cache = new File(Utils.getApp().getFilesDir(), "egame_log_cached_file.log");
        StandInServer.stop();
        try {
            Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_14);
            StandIn.waitUntil("the cached event", () -> read(cache).contains("event_key=g_tips"));
        } finally {
            StandIn.start();
        }
        LogAgent.postFlush(Utils.getApp());
        StandIn.waitUntil("the cached event at the log server", () -> sent("g_tips"));
        StandIn.waitUntil("the cache file removed", () -> !cache.exists());
    }

    private static boolean sent(String eventKey) {
        for (LogHandler.Received r : LogHandler.received()) {
            String log = r.form.get("req_log");
            if (r.path.equals(LogHandler.LOG_PATH) && log != null
                    && Arrays.asList(log.split("&")).contains("event_key=" + eventKey)) {
                return true;
            }
        }
        return false;
    }

    private static String read(File file) {
        try {
            // A missing or unreadable file reads as an empty string, so the wait just keeps
            // polling.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }
}

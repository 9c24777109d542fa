package app.web;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * The portal hosts move to the "thumb.portal.url" base, path, query and fragment kept; other
 * hosts, and everything while the setting is unset, stay as they are.
 */
public class PortalUrlsTest {

    @After
    public void tearDown() {
        System.clearProperty("thumb.portal.url");
    }

    @Test
    public void portalHostsMoveToTheBaseOthersStay() {
        System.clearProperty("thumb.portal.url");
        assertEquals("https://portal.example/privacy", PortalUrls.rebase("https://portal.example/privacy"));

        System.setProperty("thumb.portal.url", "http://127.0.0.1:8000/");
        assertEquals("http://127.0.0.1:8000/pay#/?scenes=0", PortalUrls.rebase("https://www.portal.example/pay#/?scenes=0"));
        assertEquals("http://127.0.0.1:8000/pay#/?scenes=0", PortalUrls.rebase("https://www.play.cn/pay#/?scenes=0"));
        assertEquals("http://127.0.0.1:8000?from=thumb", PortalUrls.rebase("https://portal.example?from=thumb"));
        assertEquals("https://portal.example.net/pay", PortalUrls.rebase("https://portal.example.net/pay"));
        assertEquals("https://games.example/h5/1", PortalUrls.rebase("https://games.example/h5/1"));
    }
}

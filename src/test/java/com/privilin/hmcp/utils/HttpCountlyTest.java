/*
 * Posts Countly event batches to the StandIn server and inspects what arrived through LogHandler.
 * setUp appends "countly" to the base address that StandIn.start returns and clears the received
 * record. tearDown stops the resend timer, empties its queue and clears CountlyUtil.httpCountly.
 * CountlyResendFailEventsManager is a singleton, so without this its queue would carry into the
 * next test.
 */
package com.privilin.hmcp.utils;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.callera.tvthumb.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import standin.LogHandler;
import standin.StandInServer;

/**
 * The cloud-game SDK's Countly events go to the address they are given; a batch that
 * fails keeps its error events for the resend timer.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCountlyTest {

    private String address;

    @Before
    public void setUp() {
        address = StandIn.start() + "countly";
        LogHandler.clear();
    }

    @After
    public void tearDown() {
        CountlyResendFailEventsManager.getInstance().stopResend();
        CountlyResendFailEventsManager.getInstance().eventQueue.clear();
        CountlyUtil.httpCountly = null;
    }

    @Test
    public void eventBatchReachesTheGivenAddress() {
        new HttpCountly(Utils.getApp(), address, "thumb-key").postEventData("HMCPAndroidEvent", event("12503"), 1);
        StandIn.waitUntil("the batch", () -> received("12503") != null);
        LogHandler.Received batch = received("12503");
        assertEquals("POST", batch.method);
        // The key given to the constructor arrives as the app_key form field of a POST.
        assertEquals("thumb-key", batch.form.get("app_key"));
    }

    @Test
    public void failedBatchKeepsItsErrorEventsForTheResend() {
        CountlyResendFailEventsManager resend = CountlyResendFailEventsManager.getInstance();
        CountlyUtil.httpCountly = new HttpCountly(Utils.getApp(), address, "thumb-key");
        ConcurrentLinkedQueue<Map> batch = new ConcurrentLinkedQueue<>();
        batch.add(event("12000"));
        batch.add(event("12502"));
        // The server is stopped before posting so that the batch fails. The finally block restarts
        // it even if the wait times out, so the resend and later tests have a server to reach.
        StandInServer.stop();
        try {
            CountlyUtil.httpCountly.postEventData("HMCPAndroidEvent", batch, 2);
            StandIn.waitUntil("the failed batch", () -> resend.eventQueue.size() == 1);
        } finally {
            StandIn.start();
        }
        // Of the two events only 12000 is kept: the queue size of 1 awaited above, together with
        // this id, shows that 12502 was dropped.
        assertEquals("12000", resend.eventQueue.peek().get("eventID"));
        resend.startResend();
        StandIn.waitUntil("the resent event", () -> received("12000") != null);
        // A resend that reaches the server empties the queue again.
        assertEquals(0, resend.eventQueue.size());
    }

    @Test
    public void theStartedProgramPostsTheSdkEventsToItsSetting() {
        StandIn.mainScreen();
        // The reset comes after mainScreen. The wait then passes once event 12501 shows up in the
        // received record.
        DnsManager.reset("cloud-1");
        StandIn.waitUntil("the SDK's event", () -> received("12501") != null);
    }

    private static Map<String, String> event(String id) {
        Map<String, String> event = new HashMap<>();
        event.put("eventID", id);
        event.put("eventInfo", "host: portal.example");
        return event;
    }

    private static LogHandler.Received received(String eventId) {
        for (LogHandler.Received r : LogHandler.received()) {
            // Matching the whole quoted pair keeps a search for 1250 from hitting a body with
            // "eventID":"12501", because the closing quote must follow the id directly.
            if (r.path.equals(LogHandler.COUNTLY_PATH) && r.body.contains("\"eventID\":\"" + eventId + "\"")) {
                return r;
            }
        }
        return null;
    }
}

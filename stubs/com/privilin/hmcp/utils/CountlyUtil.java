// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// records SDK telemetry events and, once HmcpManager.init was given a Countly URL, posts them
// through HttpCountly.
package com.privilin.hmcp.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CountlyUtil {
    public static final String TAG = "CountlyUtil";
    public static final String EVENT_KEY = "HMCPAndroidEvent";
    public static final String ERROR_EVENT_ID = "12000";

    /**
     * Set by init; null while no Countly server is configured.
     */
    public static HttpCountly httpCountly;

    /**
     * Events that are worth sending again when their post failed: errors and download reports.
     */
    public static final Set<String> CACHE_EVENTS = new HashSet<String>(Arrays.asList(ERROR_EVENT_ID, "12513", "12630"));

    public static void init(Context context, String countlyUrl, String appKey) {
        if (TextUtils.isEmpty(countlyUrl)) {
            return;
        }
        httpCountly = new HttpCountly(context, countlyUrl, appKey);
        CountlyResendFailEventsManager.getInstance().startResend();
    }

    public static void recordEvent(String eventId) {
        recordEvent(eventId, "");
    }

    public static void recordEvent(String eventId, String eventInfo) {
        Map<String, String> event = new HashMap<String, String>();
        event.put("eventID", eventId);
        event.put("eventInfo", eventInfo == null ? "" : eventInfo);
        event.put("time", String.valueOf(System.currentTimeMillis()));
        LogUtils.d(TAG, "recordEvent " + eventId + " " + eventInfo);
        HttpCountly countly = httpCountly;
        if (countly != null) {
            countly.postEventData(EVENT_KEY, event, 1);
        }
    }

    public static void recordErrorEvent(String errorInfo) {
        recordEvent(ERROR_EVENT_ID, errorInfo);
    }

    public static boolean isCacheEvent(String eventID) {
        return !TextUtils.isEmpty(eventID) && CACHE_EVENTS.contains(eventID);
    }
}

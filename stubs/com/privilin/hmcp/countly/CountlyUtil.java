// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the other version's event recorder; it records through com.privilin.hmcp.utils.CountlyUtil.
package com.privilin.hmcp.countly;

public class CountlyUtil {

    public static void recordEvent(String eventId, String eventInfo) {
        com.privilin.hmcp.utils.CountlyUtil.recordEvent(eventId, eventInfo);
    }
}

// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the player status callback: HmcpUIListener.HmcpPlayerStatus gets the JSON
// {"status": <int>, "data": <string>} built here.
package com.privilin.hmcp.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    /** Waiting in the queue. data: {"rank": position, "time": seconds to wait, "message": text} */
    public static final int STATUS_QUEUE = 2;
    /** The first frame arrived; the game is playing. data: "" */
    public static final int STATUS_PLAYING = 3;
    /** Play ended. data: the reason ("stop", "time_over", "destroy") */
    public static final int STATUS_STOPPED = 4;
    /** Play could not start. data: the message */
    public static final int STATUS_ERROR = 5;

    public static String build(int status, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put(STATUS, status);
            json.put(DATA, data == null ? "" : data);
        } catch (JSONException e) {
            LogUtils.e("StatusCallbackUtil", e.toString());
        }
        return json.toString();
    }
}

/*
 * Turns event maps into a Countly-style form body and posts them asynchronously through a Volley
 * queue. postEventData builds the body with getEventDatas, which calls toJSON once per
 * segmentation with the current hour, weekday and a unique timestamp. The Volley listeners run
 * later: a result other than "success", or a network error, hands the same batch to
 * CountlyResendFailEventsManager and increments the static errorCount. Timestamp state is static
 * and so shared by all instances.
 */
package com.privilin.hmcp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.HmcpManager;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCountly {

    public static final String TAG = "HttpCountly";

    public final String appKey;
    public final String serverURL_;


    public RequestQueue mRequestQueue;

    public double sum;
    public double dur;

    public static final String COUNT_KEY = "count";
    public static final String KEY_KEY = "key";
    public static final String SEGMENTATION_KEY = "segmentation";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String HOUR = "hour";
    public static final String DAY_OF_WEEK = "dow";
    public static final String SUM_KEY = "sum";
    public static final String DUR_KEY = "dur";


    /**
     * The server URL comes from HmcpManager when it has a non-empty Countly URL, otherwise from
     * baseCountlyUrl. The queue is built on the application context, so it does not hold a
     * reference to the passed context.
     */
    public HttpCountly(Context context, String baseCountlyUrl, String appKey){
        if (TextUtils.isEmpty(HmcpManager.getInstance().getCountlyUrl())) {
            if (TextUtils.isEmpty("")){
                this.serverURL_ = baseCountlyUrl;
            }else{
                this.serverURL_ = "";
            }
        }else {
            this.serverURL_ = HmcpManager.getInstance().getCountlyUrl();
        }
        this.appKey = appKey;
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }


    public static int errorCount = 0;
    /**
     * Converts Calendar's weekday (Sunday = 1 … Saturday = 7) to 0 = Sunday, 1 = Monday … 6 =
     * Saturday.
     */
    public static int currentDayOfWeek()
    {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek)
        {
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            case Calendar.SUNDAY:
            default:
                return 0;
        }
    }

    public static int currentHour()
    {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    public static long lastTsMs = 0L;


    /**
     * Synchronized with the static lastTsMs so every call returns a strictly larger value, even
     * across threads.
     */
    public static synchronized long currentTimestampMs()
    {
        long nowMs = System.currentTimeMillis();
        // Example: if lastTsMs is 1000 and the clock reads 1000, this returns 1001; a following
        // call in the same millisecond returns 1002.
        while (lastTsMs >= nowMs)
        {
            nowMs += 1;
        }

        lastTsMs = nowMs;
        return nowMs;
    }

    /**
     * Sum is always written. Dur is written only when positive, and segmentation only when it is
     * non-null. On a JSONException the error is logged and the partly filled object is returned.
     */
    public JSONObject toJSON(String key, int count, long timestamp, int hour, int dow, Map segmentation) {
        JSONObject json = new JSONObject();

        try {
            json.put(KEY_KEY, key);
            json.put(COUNT_KEY, count);
            json.put(TIMESTAMP_KEY, timestamp);
            json.put(HOUR, hour);
            json.put(DAY_OF_WEEK, dow);
            if (segmentation != null) {
                json.put(SEGMENTATION_KEY, new JSONObject(segmentation));
            }
            json.put(SUM_KEY, sum);
            if (dur > 0.0D){
                json.put(DUR_KEY, dur);
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "Got exception converting an Event to JSON", e);
        }

        return json;
    }



    private String getEventDatas(String key, ConcurrentLinkedQueue<Map> segmentations, int count){
        String events = "";
        // Works on a copy, so the caller's queue keeps every event for requeueing if the post
        // fails.
        ConcurrentLinkedQueue<Map> segmentationsCopy = new ConcurrentLinkedQueue<>();
        segmentationsCopy.addAll(segmentations);
        while (!segmentationsCopy.isEmpty()) {
            Map segmentation = segmentationsCopy.poll();
            int hour = currentHour();
            int dow = currentDayOfWeek();
            long timestamp = currentTimestampMs();

            JSONObject obj = toJSON(key, count, timestamp, hour, dow, segmentation);
            // Adds a comma after every object except the last, forming a valid JSON array body.
            if(segmentationsCopy.size() == 0) {
                events = events + obj;
            }else {
                events = events + obj + ",";
            }
        }
        StringUtils.replaceSpecialStr(events);
        // Form-encoded body, e.g. app_key=K&events=[{...},{...}].
        events = "app_key=" + appKey + "&events=[" + events + "]" ;
        return  events;
    }



    /**
     * Returns true as soon as the request is queued; success or failure is known only in the
     * listeners below.
     */
    public boolean postEventData(String key, ConcurrentLinkedQueue<Map> segmentations, final int count){
        String url = serverURL_ + "/i?";
        final String eventData = getEventDatas(key, segmentations, count);
        CountlyRequest postRequest = new CountlyRequest(1, url, eventData, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(response);
                    // The result is compared case-insensitively; any other value requeues the
                    // whole batch.
                    if (data.getString("result").toLowerCase().equals("success")) {
                        LogUtils.d(TAG,"request : " + eventData  + " response : " +  response.toString());
                    }else {
                        CountlyResendFailEventsManager.getInstance().addEvents(segmentations);
                        errorCount ++;
                    }
                }catch (Exception e){
                    LogUtils.d(TAG,  "postEventData error :" + e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On network or HTTP errors the same segmentations queue is handed back for a
                // later retry.
                CountlyResendFailEventsManager.getInstance().addEvents(segmentations);
                errorCount ++;
            }
        });
        mRequestQueue.add(postRequest);

        return true;
    }


    /**
     * Wraps a single segmentation in a one-element queue so it takes the batch path.
     */
    public boolean postEventData(String key, Map<String, String> segmentation, int count){
        ConcurrentLinkedQueue<Map> segmentations = new ConcurrentLinkedQueue<>();
        segmentations.add(segmentation);
        return postEventData(key, segmentations, count);
    }

}

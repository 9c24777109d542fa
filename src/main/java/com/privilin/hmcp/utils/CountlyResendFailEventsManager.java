/*
 * Keeps one process-wide queue of analytics events whose upload failed and retries them on a
 * timer. getInstance lazily creates the shared manager. addEvent queues only events whose eventID
 * passes CountlyUtil.isCacheEvent. startResend schedules a task that runs after one second and
 * then every five minutes. Each run drains the queue into one batch and posts it through
 * CountlyUtil.httpCountly, which hands a failed batch back through addEvents, so events loop until
 * they are sent. Retries happen only between startResend and stopResend.
 */
package com.privilin.hmcp.utils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 异常事件缓存和再次发送
 */
public class CountlyResendFailEventsManager {

    public final String TAG = CountlyResendFailEventsManager.class.getSimpleName();

    /**
     * Declared volatile so the double-checked locking in getInstance never lets another thread see
     * a half-built instance.
     */
    public static volatile CountlyResendFailEventsManager reSendFailEventManager = null;

    public Timer mResendTimer;
    public SendFailEventTimerTask mSendFailEventTimerTask;

    public final int DELAY_TIME = 1000;
    /**
     * 5 × 60 × 1000 = 300000 ms between retry runs.
     */
    public final int PERIOD_TIME = 5 * 60 * 1000;

    public ConcurrentLinkedQueue<Map> eventQueue = new ConcurrentLinkedQueue();


    public static CountlyResendFailEventsManager getInstance() {
        if (reSendFailEventManager == null) {
            synchronized (CountlyResendFailEventsManager.class) {
                if (reSendFailEventManager == null) {
                    reSendFailEventManager = new CountlyResendFailEventsManager();
                }
            }
        }
        return reSendFailEventManager;
    }

    /**
     * Timer calls it every 5 minutes to send the events again
     */
    private class SendFailEventTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                sendFailEvents();
            } catch (Exception e) {
                // 忽略异常
            }

        }
    }

    private void sendFailEvents() {
        try {
            // If httpCountly is not set yet, the events stay queued and the next run tries them
            // again.
            if (CountlyUtil.httpCountly != null && eventQueue != null && eventQueue.size() > 0) {
                //缓存队列，防止异步操作
                ConcurrentLinkedQueue<Map> failEvents = new ConcurrentLinkedQueue();
                // Move the events into a separate batch so the post sends a fixed batch; if it
                // fails, HttpCountly hands this batch back through addEvents.
                Map event;
                // Events added while this loop runs may join this batch or wait for the next run,
                // depending on timing.
                while ((event = eventQueue.poll()) != null) {
                    failEvents.add(event);
                }
                LogUtils.d(TAG, "failEvents count :" + failEvents.size());
                CountlyUtil.httpCountly.postEventData("HMCPAndroidEvent", failEvents, failEvents.size());
            } else {
                LogUtils.d(TAG, "not need send eventQueue :" + eventQueue);
            }
        } catch (Exception e) {
            //这里屏蔽异常
        }
    }

    public void addEvent(Map<String, String> event) {
        // Events whose ID fails the check are dropped and never retried.
        if (CountlyUtil.isCacheEvent(event.get("eventID"))) {
            eventQueue.add(event);
            LogUtils.d(TAG, "addEvent()  eventQueue count :" + eventQueue.size() + " eventID" + event.get("eventID"));
        }
    }

    public void addEvents(ConcurrentLinkedQueue<Map> events) {
        // Empties the passed queue, so the caller's batch is moved here rather than shared.
        while (!events.isEmpty()) {
            addEvent(events.poll());
        }
    }


    public void startResend() {
        LogUtils.d(TAG, "startResend()");
        // Cancelling first keeps repeated calls from leaving two timers posting the same queue.
        stopResend();
        mResendTimer = new Timer();
        if (null == mSendFailEventTimerTask) {
            mSendFailEventTimerTask = new SendFailEventTimerTask();
        }
        // The first run comes DELAY_TIME (1 s) after scheduling, then every PERIOD_TIME.
        mResendTimer.schedule(mSendFailEventTimerTask, DELAY_TIME, PERIOD_TIME);
    }

    public void stopResend() {
        if (null != mResendTimer) {
            mResendTimer.cancel();
            mResendTimer = null;
        }
        // A TimerTask cannot be scheduled twice, so a new one is needed on restart
        if (null != mSendFailEventTimerTask) {
            mSendFailEventTimerTask.cancel();
            mSendFailEventTimerTask = null;
        }
    }

}

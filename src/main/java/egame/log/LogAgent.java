/*
 * Static entry points that build page and custom event records, keep the session, and pass the
 * records to LogService to send or cache. Each posting method first calls getInstance, whose first
 * call constructs the agent and so starts the shared handler thread, and then queues a task on
 * that thread. Page timing depends on shared static state: flushLogs stamps lastStartTime, endPage
 * stamps lastEndTime, and recordPage sends the span between them. The session id is held in a
 * static field and in LogPrefs, and shouldRefreshSession renews it when it is stale.
 */
package egame.log;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.net.util.Md5Util;
import app.net.util.NetworkUtils2;

public class LogAgent extends LogService {
	public static String sessionId = "";

	public static LogAgent instance = null;

	/**
	 * Session times older than this (30 s) count as expired in shouldRefreshSession.
	 */
	public static long minIntervalMs = 30000;

	public static long lastEndTime;

	public static long lastStartTime;

	public LogAgent(Context context) {
		super(context);
	}

	/**
	 * Double-checked creation; constructing the agent starts the handler thread and queues
	 * initialization, so the static handler exists after the first call.
	 */
	public static LogAgent getInstance(Context ctx) {
		if (instance == null) {
			synchronized (LogAgent.class) {
				if (instance == null) {
					instance = new LogAgent(ctx);
				}
			}
		}
		return instance;
	}

    public static void recordEvent(Context context, String id, Map<String, String> params) {
        recordCustomEvent(context, id, params, null, null, null);
    }

	/**
	 * Queues a CustomEvent that carries the current session id; the network work happens later on
	 * the handler thread through SendLogTask.
	 */
	public static void recordCustomEvent(Context context, String eventId,
			Map<String, String> params, String extra, String category,
			String label) {
		CustomEvent logRecord = new CustomEvent();
		logRecord.eventKey = eventId;
		logRecord.params = params;
		logRecord.sessionId = sessionId;
		logRecord.extra = extra;
		logRecord.category = category;
        logRecord.label = label;
		postLog(context, logRecord);
	}

	/**
	 * Despite its name, this records a page: pageName becomes the page name, and the duration is
	 * the span since the last flush.
	 */
	public static void sendEvent(Context context, String pageName, Map params,
			String extra, String category, String label) {
		endPage(context, pageName, params, extra, category, label);
	}

	public static void endPage(Context context, final String pageName, final Map<String, String> params,
			String extra, String category, String label
			) {
		// The start of the span is lastStartTime, which only flushLogs sets.
		lastEndTime = System.currentTimeMillis();
		recordPage(context, pageName, params, extra, category, label, lastStartTime,
				lastEndTime);
	}

    public static void flush(Context context) {
        flushLogs(context);
    }

	public static void recordPage(Context context, String pageName,
			Map<String,String> params, String extra, String category,String label,
			final long start, final long end) {
		if (context == null) {
			return;
		}
		
		// Storing the end time keeps the session alive, because shouldRefreshSession measures the
		// 30 s gap from this value.
		LogPrefs.setSessionTime(context, end);
		// Negative spans clamp to zero, e.g. start 1000 and end 800 give 0.
		long duration = (end - start) > 0 ? (end - start) : 0;
		PageEvent pageLog = new PageEvent();
		if (TextUtils.isEmpty(pageName)) {
			pageLog.pageName = context.getClass().getName(); // 默认使用最浅一层的视图最为pageName
		} else {
			pageLog.pageName = pageName; // 使用用户配置的pageName
		}
        pageLog.sessionId = sessionId;
		pageLog.pageStart = start;
		pageLog.pageEnd = end;
		pageLog.pageDuration = duration;
		pageLog.params = params;
		pageLog.extra = extra;
		pageLog.category = category;
        pageLog.label = label;
		send(context.getApplicationContext(), pageLog);
	}

	public static void postEvent(Context context, String eventKey,
			Map<String, String> params, String extra, String category,
			String label) {
		getInstance(context);
		handler.post(new SendEventTask(context, eventKey, params, extra,
				category, label));
	}

	public static void postFlush(final Context context) {
		getInstance(context);
		handler.post(new FlushTask(context));
	}

	public static void postLog(Context context, CustomEvent logRecord) {
        getInstance(context);
		handler.post(new SendLogTask(context, logRecord));
	}

	/**
	 * A null key becomes an empty page name, so recordPage falls back to the context's class name.
	 */
	public static void postEmptyEvent(Context context) {
		postEvent(context, null, null, null, null, null);
	}

	public static void reportEx(Context context, CustomEvent logRecord) {
		report(context, logRecord);
	}

	public static void report(Context context, CustomEvent logRecord) {
		if (context == null) {
			return;
		}
		context = context.getApplicationContext();
		send(context, logRecord);
	}

	/**
	 * The session id is the MD5 of the app key, the current millis and the device id; "AcmeApp" is
	 * used when no app key is set. The id and its time are saved to LogPrefs.
	 */
	public static String createSessionId(Context context) {
		String appKey = DeviceInfo.getAppKey(context);
		if (TextUtils.isEmpty(appKey)) {
			appKey = "AcmeApp";
		}
		long sessionTime = System.currentTimeMillis();
		String id = appKey + sessionTime;
		String deviceId = DeviceInfo.getDeviceId();
		sessionId = Md5Util.md5(id + deviceId);
        LogPrefs.setSessionId(context, sessionId);
        LogPrefs.setSessionTime(context, sessionTime);
		return sessionId;
	}

	public static void flushLogs(Context context) {
		// Order matters: shouldRefreshSession runs first and may renew the session even without a
		// network, in which case nothing is uploaded.
		if (shouldRefreshSession(context) && NetworkUtils2.isNetworkAvailable(context)) {
			uploadCachedLogs(context);
		}
		// Reset on every flush, so the next page's duration counts from here.
		lastStartTime = System.currentTimeMillis();
	}

	public static boolean shouldRefreshSession(Context context) {
		long expireTime = LogPrefs.getSessionTime(context);
		long now = System.currentTimeMillis();
		// Example: a stored time of 10000 and now 45000 give 35000 > 30000, so the session has
		// expired.
		boolean expired = now - expireTime > minIntervalMs;
		// A fresh session time still forces a new id when the in-memory id is empty, as it is
		// after a process restart.
		if (!expired && !TextUtils.isEmpty(sessionId)) {
			return false;
		}
		createSessionId(context);
		return true;
	}
}

/*
 * Sends log records to the log server, falls back to a local cache, and keeps the server settings.
 * The constructor starts a handler thread and stores its handler in a static field that all posted
 * tasks share. init then reads the app meta-data, collects device info and refetches the remote
 * config when it is due. A record goes send → sendLogByNetwork → sendLog, and every path that
 * cannot send writes it to LogFileStore. uploadCachedLogs replays the cache line by line and, when
 * the gates allow, uploads the error log file.
 */
package egame.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.client.DnsConfig;
import app.net.http.error.HttpException2;

import app.net.util.Logger;
import app.net.util.NetworkUtils2;

public class LogService {

	/**
	 * Default host, which setHost restores when it is given an empty value.
	 */
	public static String host = "log.acme.example";
	public static Handler handler;
	/**
	 * Log URL supplied by the remote config; when set it replaces getLogUrl in sendLog.
	 */
	public static String logUrl;

	public LogService(Context context) {
		HandlerThread handlerThread = new HandlerThread("AcmeLog");
		handlerThread.start();
		// The field is static, so all callers use the handler of the most recently constructed
		// instance.
		handler = new Handler(handlerThread.getLooper());
		handler.post(new InitTask(this, context));
	}

	public static String getConfigUrl() {
		return getBaseUrl() + "/api/v2/acme/log/config.json?";
	}

	public static String getLogUrl() {
		return getBaseUrl() + "/api/v2/acme/log.json";
	}

	public static String getErrorLogUrl() {
		return getBaseUrl() + "/api/v2/acme/log_error.json";
	}

	public static void reportLog(Context context, String req_info) {
		sendLog(context, req_info);
	}

	public static void setHost(String host) {
		LogService.host = TextUtils.isEmpty(host) ? "log.acme.example" : host;
	}

	public static void sendLog(Context context, String req_info) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("req_log", req_info);
		DnsConfig.DnsConfigBuilder builder = new DnsConfig.DnsConfigBuilder();
		builder.setMethod(1);
		builder.setParams(params);
		builder.setReadTimeoutMillis(10000);
		builder.setOnResponse(2);
		DnsConfig config = builder.build();
		// The record is cached when the server answers empty or the request throws, so a failure
		// does not drop it.
		String url = getLogUrl();
		if (!TextUtils.isEmpty(logUrl)) {
			url = logUrl;
		}
		try {
			String result = HttpGateway.execute(url, config);
			if (TextUtils.isEmpty(result)) {
				saveLog(context, req_info);
			}
		} catch (HttpException2 e) {
			saveLog(context, req_info);
		}
	}

	public static void sendLogByNetwork(Context context, String sendInfo) {
		int recordPolicy = LogPrefs.getRecordPolicy(context);
		// Policy 1, set by the remote config, allows direct sending; any other policy, or no
		// network, only caches the record.
		if (recordPolicy != 1 || !NetworkUtils2.isNetworkAvailable(context)) {
			saveLog(context, sendInfo);
			return;
		}
		sendLog(context, sendInfo);
	}

	public static String getBaseUrl() {
		// When the thumb.log.url system property is present, it overrides the host-based base for
		// all three endpoints.
		return System.getProperty("thumb.log.url", "http://" + host);
	}

	public static void init(Context context) {
		Bundle metaData;
		try {
			metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.debug("ACME_LOG", e.getLocalizedMessage());
			metaData = null;
		}
		if (metaData != null) {
			// Concatenation with "" turns a missing key into the text "null".
			String appKey = metaData.get("egame_app_key") + "";
			String channelId = metaData.get("egame_channel_id") + "";
			String from = metaData.get("egame_sdk_from") + "";
			DeviceInfo.setAppKey(context, appKey);
			DeviceInfo.setChannelId(context, channelId);
			DeviceInfo.setFrom(context, from);
		}
		DeviceInfo.collectDeviceInfo(context);
		// Loaded before the config check, so a URL fetched earlier applies even when the check is
		// skipped.
		logUrl = LogPrefs.getLogUrl(context);
		boolean shouldUpateCfg = LogGate.shouldReportWeekly(context);
		if (!shouldUpateCfg) {
			return;
		}
		checkRemoteConfig(context);
	}

	public static void checkRemoteConfig(Context context) {
		String url = getConfigUrl() + "app_key="
				+ DeviceInfo.getAppKey(context);
		String ret = "";
		try {
			ret = HttpGateway.execute(url, null);
		} catch (HttpException2 e) {
			return;
		}
		if (TextUtils.isEmpty(ret)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(ret);
			// A non-zero code or an empty reply leaves all stored settings and the fetch time
			// unchanged, so the next init tries again.
			if (json.getInt("code") != 0) {
				return;
			}
			JSONObject ext = json.getJSONObject("ext");
			int logSwitchStatus = ext.getInt("log_switch_status");
			// Only a status of 1 enables sending; any other value switches to cache-only.
			if (logSwitchStatus == 1) {
				LogPrefs.setRecordPolicy(context, 1);
			} else {
				LogPrefs.setRecordPolicy(context, 0);
			}
			String newLogUrl = ext.optString("log_url");
			if (!TextUtils.isEmpty(newLogUrl)) {
				LogPrefs.setLogUrl(context, newLogUrl);
				logUrl = newLogUrl;
			}
			// The fetch time is stored only after a well-formed reply, and it is what spaces out
			// later checks.
			LogPrefs.setUpdateCfgTime(context, System.currentTimeMillis());
		} catch (JSONException e) {
			Logger.debug("ACME_LOG", "json error.");
			// Malformed JSON enables sending and leaves the fetch time as it was, so the next init
			// fetches again.
			LogPrefs.setRecordPolicy(context, 1);
		}
	}

	public static void uploadCachedLogs(Context context) {
		// Cached lines are replayed first, whatever the permission and daily gates below decide.
		LogFileStore.readCachedLog(context, new LogSendCallback(context));
		boolean hasSDCardPermission = LogGate.hasPermission(context,
				"android.permission.WRITE_EXTERNAL_STORAGE");
		if (!hasSDCardPermission)
			return;
		boolean shouldSendLcpf = LogGate.shouldReportDaily(context);
		if (!shouldSendLcpf)
			return;
		try {
			boolean ret = uploadFile(context);
			// The file is deleted and the time stamped only on a non-empty reply, so a failure
			// retries on the next eligible flush.
			if (ret) {
				LogFileStore.deleteLcpfFile();
				LogPrefs.setUploadErrorlogTime(context,
						System.currentTimeMillis());
			}
		} catch (IOException e) {
			Logger.debug("ACME_LOG", e.getLocalizedMessage());
		}
	}

	public static boolean uploadFile(Context context)
			throws FileNotFoundException {
		InputStream is = LogFileStore.openLcpfStream();
		InputStreamBody body = new InputStreamBody(is);
		String baseInfo = DeviceInfo.buildRequestParams(context, null);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("req_log", baseInfo);
		DnsConfig.DnsConfigBuilder builder = new DnsConfig.DnsConfigBuilder();
		builder.setMethod(1);
		builder.setParams(params);
		builder.setReadTimeoutMillis(10000);
		builder.setFilter(body);
		builder.setDebugStream(true);
		builder.setOnResponse(0);
		DnsConfig config = builder.build();
		String url = getErrorLogUrl();
		try {
			String rsp = HttpGateway.request(url, config);
			// Any non-empty response counts as success.
			if (!TextUtils.isEmpty(rsp)) {
				return true;
			} else {
				return false;
			}
		} catch (HttpException2 e) {
			return false;
		}
	}

	public static void send(Context context, LogRecord record) {
		// The record is turned into a single string before the send-or-cache decision.
		String params = DeviceInfo.buildRequestParams(context, record);
		sendLogByNetwork(context, params);
	}

	public static void saveLog(Context context, String logStr) {
		LogFileStore.writeCachedLog(context, logStr);
	}
}

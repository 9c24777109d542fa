/*
 * Wraps the private "cn_egame_sdk_log" SharedPreferences file with typed getters, each with a
 * fixed default, and setters that each write one key. Every setter uses commit, which blocks the
 * calling thread until the value is written, and the boolean result is ignored. Defaults are 1 for
 * record_policy, "game" for from, 0 for the stored times and "" for the other strings. getUid is
 * the only method that reads a different file, "cn_egame_openapi_opt", which nothing here writes.
 */
package egame.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class LogPrefs {

	public static SharedPreferences getLogPreferences(Context context) {
		return context.getSharedPreferences("cn_egame_sdk_log", Context.MODE_PRIVATE);
	}

	public static int getRecordPolicy(Context context) {
		// Returns policy 1 until setRecordPolicy stores another value.
		return getLogPreferences(context).getInt("record_policy", 1);
	}

	public static String getLogUrl(Context context) {
		// An empty string means no log URL has been saved yet.
		return getLogPreferences(context).getString("log_url", "");
	}

	public static String getFrom(Context context) {
		return getLogPreferences(context).getString("from", "game");
	}

	public static String getChannelId(Context context) {
		return getLogPreferences(context).getString("channel_id", "");
	}

	public static String getCpUid(Context context) {
		return getLogPreferences(context).getString("cp_uid", "");
	}

	public static String getAppKey(Context context) {
        return getLogPreferences(context).getString("app_key", "");
	}

	public static void setAppKey(Context context,String key) {
		Editor editor = getLogPreferences(context).edit();
        editor.putString("app_key", key);
        // commit is synchronous, so a getter called right after this sees the new key.
        editor.commit();
	}
	
	public static void setSessionId(Context context,String sessionId) {
		Editor editor = getLogPreferences(context).edit();
	     // Stores the session id; nothing here reads it back.
	     editor.putString("session_id", sessionId);
	     editor.commit();
	}

	public static void setLogUrl(Context context,String logUrl) {
		Editor editor = getLogPreferences(context).edit();
        editor.putString("log_url", logUrl);
        editor.commit();
	}

	public static void setFrom(Context context,String from) {
		Editor editor = getLogPreferences(context).edit();
        editor.putString("from", from);
        editor.commit();
	}

	public static void setChannelId(Context context,String channelId) {
		Editor editor = getLogPreferences(context).edit();
        editor.putString("channel_id", channelId);
        editor.commit();
	}

	public static void setUploadErrorlogTime(Context context,long millis) {
		Editor editor = getLogPreferences(context).edit();
        editor.putLong("upload_errorlog_time", millis);
        editor.commit();
	}

	public static long getUploadErrorlogTime(Context context) {
		// 0 means no upload time has been recorded yet.
		return getLogPreferences(context).getLong("upload_errorlog_time", 0);
	}

	public static void setUpdateCfgTime(Context context,long millis) {
		Editor editor = getLogPreferences(context).edit();
        editor.putLong("update_cfg_time", millis);
        editor.commit();
	}

	public static long getUpdateCfgTime(Context context) {
		// 0 means the configuration has never been updated.
		return getLogPreferences(context).getLong("update_cfg_time", 0);
	}

	public static void setSessionTime(Context context,long millis) {
		Editor editor = getLogPreferences(context).edit();
        editor.putLong("session_time", millis);
        editor.commit();
	}

	public static long getSessionTime(Context context) {
		// 0 means no session time has been saved.
		return getLogPreferences(context).getLong("session_time", 0);
	}
	public static String getUid(Context context)
	{
		// Read from a separate preference file, so the log preferences cannot overwrite it; empty
		// when unset.
		return context.getSharedPreferences("cn_egame_openapi_opt",
				Context.MODE_PRIVATE).getString("uid", "");
	}
	public static void setRecordPolicy(Context context,int policy) {
		Editor editor = getLogPreferences(context).edit();
        editor.putInt("record_policy", policy);
        editor.commit();
	}

}

/*
 * Page-view record whose name, session id, start, end and duration are sent as string fields.
 */
package egame.log;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.net.util.Logger;

public class PageEvent extends LogRecord {

	public String pageName;
	public long pageStart = 0;
	public long pageEnd = 0;
	public long pageDuration = 0;

	@Override
	public Map<String, String> toParams() {
		// A missing name or session only logs a debug line; the map is still built, with null
		// values where they are absent.
		if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(sessionId)) {
			Logger.debug("jane.doe", "activityName:" + pageName
					+ "seessionId:" + sessionId);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_name", pageName);
		params.put("session_id", sessionId);
		// The longs become decimal text through concatenation with an empty string.
		params.put("page_start", pageStart + "");
		params.put("page_end", pageEnd + "");
		params.put("page_duration", pageDuration + "");
		if (this.params != null) {
			// The caller's params travel as one JSON string.
			params.put("page_value", new JSONObject(this.params).toString());
		}
		return params;
	}
}

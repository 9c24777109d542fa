/*
 * Custom log record that turns an event key, its parameter map and the current session id into
 * string request fields.
 */
package egame.log;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomEvent extends LogRecord {
	public String eventKey;

	@Override
	public Map<String, String> toParams() {
		// With no key there is no record: callers get null instead of a map.
		if (TextUtils.isEmpty(eventKey)) {
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("event_key", eventKey);
		// The caller's map travels as one JSON string under "event_value"; extra, category and
		// label are not added here.
		if (this.params != null) {
			params.put("event_value", new JSONObject(this.params).toString());
		}
		params.put("session_id", sessionId);
		return params;
	}
}

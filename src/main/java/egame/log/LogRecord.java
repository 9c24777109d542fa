/*
 * Base for log records: shared fields plus toParams, which each subclass uses to turn itself into
 * string request fields.
 */
package egame.log;

import java.util.Map;

public abstract class LogRecord {
	public Map<String ,String> params;
	public String sessionId;
	public String extra;
	public String category;
	public String label;

	public abstract Map<String, String> toParams();
}

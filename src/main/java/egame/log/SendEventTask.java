/*
 * Runnable that replays a postEvent call on the logging thread through LogAgent.sendEvent, which
 * records it as a page event named by the event id.
 */
package egame.log;

import android.content.Context;

import java.util.Map;

public final class SendEventTask implements Runnable {

	public final Context context;
	public final String eventId;
	public final Map params;
	public final String extra;
	public final String category;
	public final String label;

	public SendEventTask(Context context,String eventId, Map params, String extra,
			String category,String label
			) {
		this.context = context;
		this.eventId = eventId;
		this.params = params;
		this.extra = extra;
		this.category = category;
		this.label = label;
	}

	@Override
	public void run() {
		LogAgent.sendEvent(context, eventId, params, extra, category,label);
	}
}

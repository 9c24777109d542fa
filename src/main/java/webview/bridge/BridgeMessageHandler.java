/*
 * Routes each message in a batch the page sends to the WebBridge. A message with a responseId
 * completes an earlier native call by removing its pending ResponseCallback from the bridge's map
 * and running it. Any other message is a request sent to a native handler by name, with a
 * BridgeCallback attached when the page supplied a callbackId.
 */
package webview.bridge;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jsbridge.log.JsLog;

public class BridgeMessageHandler implements WebBridge.ResultCallback {
    public final WebBridge bridge;

    public BridgeMessageHandler(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onMessage(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // The payload is a JSON array. If one element is not an object, the loop ends and the
            // rest of the batch is skipped.
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                JsLog.logObject("EGWebBridge", "msg from js", object);
                BridgeMessage msg = BridgeMessage.fromJson(object.toString());
                if (!TextUtils.isEmpty(msg.responseId)) {
                    // Removing the callback instead of reading it means each reply runs its
                    // callback at most once, and a duplicate or unknown responseId is ignored.
                    ResponseCallback respCallback = WebBridge.getCallbacks(bridge).remove(msg.responseId);
                    if (respCallback != null) {
                        respCallback.onResult(msg.responseData);
                    }
                } else {
                    ResponseCallback callback = null;
                    String callbackId = msg.callbackId;
                    if (!TextUtils.isEmpty(callbackId)) {
                        callback = new BridgeCallback(this, callbackId);
                    }
                    if (!TextUtils.isEmpty(msg.handlerName)) {
                        BridgeHandler handler = WebBridge.getHandlers(bridge).get(msg.handlerName);
                        if (handler == null) {
                            // Handlers registered directly on the bridge come first. Otherwise a
                            // jsbridge.BridgeHandler registered under the same name supplies its
                            // parser as the handler.
                            jsbridge.BridgeHandler bridgeHandler = WebBridge.getJsHandlers(bridge).get(msg.handlerName);
                            if (bridgeHandler != null) {
                                handler = bridgeHandler.getParser();
                            }
                        }
                        if (handler != null) {
                            handler.handle(msg.data, callback);
                        } else {
                            JsLog.logError("EGWebBridge", "handler is null");
                        }
                    } else {
                        JsLog.logError("EGWebBridge", "handler name is empty");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

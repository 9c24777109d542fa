/*
 * Carries one bridge message in either direction. A request names a handler and may carry a
 * callbackId, while a reply carries a responseId and responseData. toJson and fromJson convert the
 * message to and from a flat JSON object.
 */
package webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    public String callbackId;
    public Object data;
    public String handlerName;
    public Object responseData;
    public String responseId;

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so unset fields are left out of
            // the output.
            obj.put("callbackId", this.callbackId);
            obj.put("data", data);
            obj.put("handlerName", this.handlerName);
            obj.put("responseData", this.responseData);
            obj.put("responseId", this.responseId);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BridgeMessage fromJson(String json) {
        BridgeMessage result = new BridgeMessage();
        try {
            JSONObject object = new JSONObject(json);
            String str = null;
            result.handlerName = object.has("handlerName") ? object.getString("handlerName") : null;
            result.callbackId = object.has("callbackId") ? object.getString("callbackId") : null;
            // getString turns non-string values into text, so a nested object in responseData or
            // data arrives as its JSON string.
            result.responseData = object.has("responseData") ? object.getString("responseData") : null;
            result.responseId = object.has("responseId") ? object.getString("responseId") : null;
            if (object.has("data")) {
                str = object.getString("data");
            }
            result.data = str;
            return result;
        } catch (JSONException e) {
            // Malformed JSON still returns the partly filled message, with the fields not yet read
            // left null.
            e.printStackTrace();
            return result;
        }
    }
}

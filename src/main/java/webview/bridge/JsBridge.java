/*
 * Exposed to page JavaScript for synchronous calls. synResult finds a handler by class name, reads
 * "method" and the optional "params" object from the JSON request, and returns the handler's
 * result as a string.
 */
package webview.bridge;

import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

import jsbridge.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public Map<String, BridgeHandler> handlers = new HashMap<>();

    public void registerHandler(String className,BridgeHandler handler) {
        // The first handler registered for a name wins, and later registrations under that name
        // are ignored.
        if (!handlers.containsKey(className)){
            handlers.put(className,handler);
        }
    }

    @JavascriptInterface
    public String synResult(String className,String data) {
        BridgeHandler handler = handlers.get(className);
        try {
            JSONObject dataObject = new JSONObject(data);
            String method = dataObject.getString("method");
            JSONObject params = dataObject.optJSONObject("params");
            // An unknown class name, a missing "method" key or unparseable data all give null.
            if (handler != null){
                Object result = handler.invokeSync(method,params);
                return result == null ? null : result.toString();
            }
        } catch (JSONException e) {
            // malformed request yields null
        }
        return null;
    }
}

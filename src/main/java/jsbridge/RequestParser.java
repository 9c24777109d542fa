/*
 * Adapter that decodes a JSON string request into a method name and params and passes them to its
 * module's invoke.
 */
package jsbridge;

import webview.bridge.ResponseCallback;

import org.json.JSONObject;

public class RequestParser implements webview.bridge.BridgeHandler {
    public final BridgeHandler handler;

    public RequestParser(BridgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handle(Object data,ResponseCallback callback) {
        try {
            JSONObject wrapper = new JSONObject((String) data);
            // Non-String data, bad JSON or a missing "method" key throws and ends in the catch, so
            // invoke is not called and no reply is sent.
            String methodName = wrapper.opt("method").toString();
            // params is null when the key is absent.
            JSONObject params = wrapper.optJSONObject("params");
            handler.invoke(methodName,params,callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

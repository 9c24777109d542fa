/*
 * Base for bridge modules: subclasses dispatch method names, and the parser adapts them to the
 * webview bridge's handler interface.
 */
package jsbridge;

import webview.bridge.ResponseCallback;

import org.json.JSONObject;

public abstract class BridgeHandler {
    /**
     * Created in the field initializer, so each module owns one parser that routes requests back
     * to it.
     */
    public webview.bridge.BridgeHandler parser = new RequestParser(this);
    public webview.bridge.BridgeHandler getParser(){
        return parser;
    }

    public abstract void invoke(String methodName,JSONObject params, ResponseCallback callback);
    public abstract Object invokeSync(String methodName,JSONObject params);
    public abstract String getModuleName();


    //return like this{code:0,ext:true}
    public JSONObject makeResponse(int code,Object ext){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("code",code);
            // org.json drops the key when ext is null.
            jsonObject.put("ext",ext);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Bridge module "app_info" that answers web page queries for the version code, version name,
 * channel id and client user agent from an app-supplied provider. Async and sync calls accept the
 * same four method names and return the same {code, ext} reply shape built by makeResponse.
 */
package jsbridge;

import jsbridge.log.JsLog;

import webview.bridge.ResponseCallback;

import org.json.JSONObject;

public class AppInfoHandler extends BridgeHandler {
    /**
     * Supplies every value; each call reads it again.
     */
    public AppInfoProvider provider;

    public interface AppInfoProvider{
        public String getVersionCode();
        public String getVersionName();
        public String getChannelId();
        public String getClientUa();
    }

    public AppInfoHandler(AppInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public void invoke(String methodName, JSONObject params,ResponseCallback callback) {
        if(methodName.equals("version_code")){
            callback.onResult(makeResponse(0,provider.getVersionCode()));
        }else if(methodName.equals("version_name")){
            callback.onResult(makeResponse(0,provider.getVersionName()));
        }else if(methodName.equals("channel_id")){
            callback.onResult(makeResponse(0,provider.getChannelId()));
        }else if(methodName.equals("client_ua")) {
            callback.onResult(makeResponse(0,provider.getClientUa()));
        }else{
            // Unknown names are only logged, and the callback is never invoked, so the page gets
            // no reply.
            JsLog.logWarning("app_info","unknow method:"+methodName);
        }
    }

    @Override
    public Object invokeSync(String methodName, JSONObject params) {
        if(methodName.equals("version_code")){
            return makeResponse(0,provider.getVersionCode());
        }else if(methodName.equals("version_name")){
            return makeResponse(0,provider.getVersionName());
        }else if(methodName.equals("channel_id")){
            return makeResponse(0,provider.getChannelId());
        }else if(methodName.equals("client_ua")){
            return makeResponse(0,provider.getClientUa());
        }else{
            // Unknown names fall through to the null return below.
            JsLog.logWarning("app_info","unSupported syncRequest:"+methodName);
        }
        return null;
    }


    @Override
    public String getModuleName() {
        return "app_info";
    }
}

/*
 * Bridge module "run_time" that answers "api_level" and "sdk_version" from a RunTimeInfo, both
 * asynchronously through the callback and synchronously as a return value.
 */
package jsbridge;

import jsbridge.log.JsLog;

import webview.bridge.ResponseCallback;

import org.json.JSONObject;

public class RunTimeHandler extends BridgeHandler {

    public RunTimeInfo info;

    public interface RunTimeInfo{
        public String getSdkVersion();
        public String getApiLevel();
    }

    public RunTimeHandler(RunTimeInfo info) {
        this.info = info;
    }

    @Override
    public void invoke(String methodName,JSONObject params, ResponseCallback callback) {
        if(methodName.equals("api_level")){
            callback.onResult(makeResponse(0,info.getApiLevel()));
        }else if(methodName.equals("sdk_version")){
            callback.onResult(makeResponse(0,info.getSdkVersion()));
        }else{
            // Unknown names are only logged, and the callback is left uncalled.
            JsLog.logWarning("run_time","unknow method:"+methodName);
        }
    }

    @Override
    public Object invokeSync(String methodName, JSONObject params) {
        if(methodName.equals("api_level")){
            return makeResponse(0,info.getApiLevel());
        }else if(methodName.equals("sdk_version")){
            return makeResponse(0,info.getSdkVersion());
        }else{
            JsLog.logWarning("run_time","unknow method:"+methodName);
        }
        // Unknown sync requests return null.
        return null;
    }

    @Override
    public String getModuleName() {
        return "run_time";
    }

    /**
     * Default info that reports "1.5" for both values.
     */
    public static class DefaultRunTimeInfo implements RunTimeInfo{

        @Override
        public String getSdkVersion() {
            return "1.5";
        }

        @Override
        public String getApiLevel() {
            return "1.5";
        }
    }
}

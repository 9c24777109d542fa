/*
 * Android log wrappers for the bridge; each of them does nothing unless BridgeConfig.debug is
 * true.
 */
package jsbridge.log;

import android.util.Log;

import webview.bridge.BridgeConfig;

public class JsLog {
    public static void logObject(String tag,String msg,Object obj){
        if(!BridgeConfig.debug) return;
        // Any value, null included, is printed as text; longer text is cut, e.g. 800 characters
        // print the first 500 followed by " [...]".
        String value = String.valueOf(obj);
        if(value.length()>500){
            Log.i(tag, msg + ": " + value.substring(0, 500) + " [...]");
        }else{
            Log.i(tag, msg + ": " + value);
        }
    }

    public static void logInfo(String tag,String msg){
        if(!BridgeConfig.debug) return;
        Log.i(tag, msg);
    }

    public static void logWarning(String tag,String msg){
        if(!BridgeConfig.debug) return;
        Log.w(tag, msg);
    }

    public static void logError(String tag,String msg){
        if(!BridgeConfig.debug) return;
        Log.e(tag, msg);
    }
}

package webview.bridge;

/**
 * Settings of the web bridge. debug switches the bridge's log lines (JsLog) on.
 */
public class BridgeConfig {
    public static boolean debug = false;
}

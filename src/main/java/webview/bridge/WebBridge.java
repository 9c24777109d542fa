package webview.bridge;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsbridge.log.JsLog;

/**
 * Native side of a WebViewJavascriptBridge-style protocol.
 * <p>
 * The page script (BRIDGE_JS, injected when a page has finished loading) queues its messages
 * {handlerName, data, callbackId} and points a hidden iframe at wvjbscheme://__WVJB_QUEUE_MESSAGE__.
 * shouldOverrideUrlLoading then fetches the queue with WebViewJavascriptBridge._fetchQueue(), and
 * BridgeMessageHandler hands each message to the handler registered under its name (registerHandler,
 * or a jsbridge module set through setJsBridge, whose RequestParser reads {"method", "params"}).
 * A reply {responseId, responseData} goes back through
 * WebViewJavascriptBridge._handleMessageFromJava('...'), run with evaluateJavascript (or loadUrl
 * "javascript:" before KitKat). The jsbridge modules are also offered for synchronous calls through
 * the JavaScript interface "JsBridge" (JsBridge.synResult(module, json)).
 */
public class WebBridge {
    public static final String TAG = "EGWebBridge";
    public static final String SCHEME = "wvjbscheme";
    public static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";
    /** Name of the JavaScript interface that returns script results before KitKat. */
    public static final String INTERFACE_NAME = "WVJBInterface";
    /** Name of the JavaScript interface for synchronous module calls. */
    public static final String JS_BRIDGE_NAME = "JsBridge";

    /** The page side of the bridge; defines window.WebViewJavascriptBridge once per page. */
    public static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var messagingIframe;var sendMessageQueue=[];var messageHandlers={};var responseCallbacks={};var uniqueId=1;"
            + "function registerHandler(handlerName,handler){messageHandlers[handlerName]=handler;}"
            + "function callHandler(handlerName,data,responseCallback){_doSend({handlerName:handlerName,data:data},responseCallback);}"
            + "function _doSend(message,responseCallback){"
            + "if(responseCallback){var callbackId='cb_'+(uniqueId++)+'_'+new Date().getTime();"
            + "responseCallbacks[callbackId]=responseCallback;message.callbackId=callbackId;}"
            + "sendMessageQueue.push(message);messagingIframe.src='" + SCHEME + "://" + QUEUE_HAS_MESSAGE + "';}"
            + "function _fetchQueue(){var messageQueueString=JSON.stringify(sendMessageQueue);sendMessageQueue=[];return messageQueueString;}"
            + "function _handleMessageFromJava(messageJSON){var message=JSON.parse(messageJSON);var responseCallback;"
            + "if(message.responseId){responseCallback=responseCallbacks[message.responseId];if(!responseCallback){return;}"
            + "delete responseCallbacks[message.responseId];responseCallback(message.responseData);}"
            + "else{if(message.callbackId){var callbackResponseId=message.callbackId;"
            + "responseCallback=function(responseData){_doSend({responseId:callbackResponseId,responseData:responseData});};}"
            + "var handler=messageHandlers[message.handlerName];if(handler){handler(message.data,responseCallback);}}}"
            + "messagingIframe=document.createElement('iframe');messagingIframe.style.display='none';"
            + "document.documentElement.appendChild(messagingIframe);"
            + "window.WebViewJavascriptBridge={registerHandler:registerHandler,callHandler:callHandler,"
            + "_fetchQueue:_fetchQueue,_handleMessageFromJava:_handleMessageFromJava};"
            + "var readyEvent=document.createEvent('Events');readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "readyEvent.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(readyEvent);"
            + "})();";

    /** Receives the result of a script run in the page. */
    public interface ResultCallback {
        void onMessage(String data);
    }

    /**
     * JavaScript interface that hands script results back where evaluateJavascript is missing.
     * The result arrives on the bridge thread and is dispatched on the main thread.
     */
    public static class CallbackRegistry {
        public final Map<String, ResultCallback> callbacks = new HashMap<>();
        public final Handler handler;

        public CallbackRegistry(Handler handler) {
            this.handler = handler;
        }

        @JavascriptInterface
        public void onResultForScript(String callbackId, String result) {
            handler.post(new CallbackDispatcher(this, callbackId, result));
        }
    }

    public final WebView webView;
    /** Handler given at construction; named handlers are added with registerHandler. */
    public final BridgeHandler messageHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CallbackRegistry registry = new CallbackRegistry(mainHandler);
    public final JsBridge jsBridge = new JsBridge();
    private final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, jsbridge.BridgeHandler> jsHandlers = new HashMap<>();
    /** Messages sent before the first page has finished loading; null afterwards. */
    public List<BridgeMessage> startupMessageQueue = new ArrayList<>();
    public long uniqueId = 0;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public WebBridge(WebView webView, BridgeHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(registry, INTERFACE_NAME);
        webView.addJavascriptInterface(jsBridge, JS_BRIDGE_NAME);
    }

    public static Map<String, ResponseCallback> getCallbacks(WebBridge bridge) {
        return bridge.responseCallbacks;
    }

    public static Map<String, BridgeHandler> getHandlers(WebBridge bridge) {
        return bridge.messageHandlers;
    }

    public static Map<String, jsbridge.BridgeHandler> getJsHandlers(WebBridge bridge) {
        return bridge.jsHandlers;
    }

    public static void sendMessage(WebBridge bridge, BridgeMessage message) {
        bridge.queueMessage(message);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName == null || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    /**
     * Offers a jsbridge module under its module name, to messages and to synchronous calls.
     */
    public void setJsBridge(jsbridge.BridgeHandler handler) {
        if (handler == null) {
            return;
        }
        jsHandlers.put(handler.getModuleName(), handler);
        jsBridge.registerHandler(handler.getModuleName(), handler);
    }

    /**
     * Calls a handler that the page registered with WebViewJavascriptBridge.registerHandler.
     */
    public void callHandler(String handlerName, Object data, ResponseCallback callback) {
        BridgeMessage message = new BridgeMessage();
        message.handlerName = handlerName;
        message.data = data;
        if (callback != null) {
            String callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, callback);
            message.callbackId = callbackId;
        }
        queueMessage(message);
    }

    public void queueMessage(BridgeMessage message) {
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    public void dispatchMessage(final BridgeMessage message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatchMessage(message));
            return;
        }
        String messageJson = message.toJson();
        JsLog.logObject(TAG, "msg to js", messageJson);
        executeJavascript("WebViewJavascriptBridge._handleMessageFromJava('" + escapeString(messageJson) + "');");
    }

    /** Fetches the page's message queue; BridgeMessageHandler dispatches what it returns. */
    public void flushMessageQueue() {
        executeJavascript("WebViewJavascriptBridge._fetchQueue();", new BridgeMessageHandler(this));
    }

    public void executeJavascript(String script) {
        executeJavascript(script, null);
    }

    public void executeJavascript(String script, ResultCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, new JsResultCallback(this, callback));
        } else if (callback != null) {
            String callbackId = String.valueOf(++uniqueId);
            registry.callbacks.put(callbackId, callback);
            webView.loadUrl("javascript:{var res=" + script + ";" + INTERFACE_NAME
                    + ".onResultForScript('" + callbackId + "',res);};void(0);");
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * Handles the bridge's own URLs (wvjbscheme://...) and returns true for them; other URLs are
     * left to the caller.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(SCHEME + "://")) {
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new UrlLoadRunnable(this, view, url));
            return true;
        }
        if (url.indexOf(QUEUE_HAS_MESSAGE) > 0) {
            flushMessageQueue();
        }
        return true;
    }

    /** Injects the page side of the bridge and sends the messages queued before. */
    public void onPageFinished(WebView view) {
        executeJavascript(BRIDGE_JS);
        if (startupMessageQueue != null) {
            List<BridgeMessage> queue = startupMessageQueue;
            startupMessageQueue = null;
            for (BridgeMessage message : queue) {
                dispatchMessage(message);
            }
        }
    }

    public static String escapeString(String javascript) {
        String result = javascript.replace("\\", "\\\\");
        result = result.replace("\"", "\\\"");
        result = result.replace("'", "\\'");
        result = result.replace("\n", "\\n");
        result = result.replace("\r", "\\r");
        result = result.replace("\f", "\\f");
        result = result.replace("\u2028", "\\u2028");
        result = result.replace("\u2029", "\\u2029");
        return result;
    }
}

/*
 * Answers a request from the page. onResult wraps the data in a BridgeMessage whose responseId is
 * the request's callbackId and sends it through the handler's WebBridge.
 */
package webview.bridge;

public class BridgeCallback implements ResponseCallback {
    public final String callbackId;
    public final BridgeMessageHandler handler;

    public BridgeCallback(BridgeMessageHandler handler, String callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(Object data) {
        BridgeMessage msg = new BridgeMessage();
        msg.responseId = callbackId;
        msg.responseData = data;
        WebBridge.sendMessage(handler.bridge, msg);
    }
}

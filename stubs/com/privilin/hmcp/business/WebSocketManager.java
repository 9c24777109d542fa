// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the websocket channels to the cloud instance. There is no instance to talk to, so outgoing
// text messages are only recorded (getSentMessages) while the channel is open; incoming messages
// can be handed in through receiveTextMessage and go to the OnMessageListener.
package com.privilin.hmcp.business;

import java.util.ArrayList;
import java.util.List;

public class WebSocketManager {
    public static final String TAG = "WebSocketManager";

    public enum WebSocketType {
        /** Input and control channel of the game instance. */
        TYPE_INSTANCE,
        /** Channel of the websocket server (orientation and other server notices). */
        TYPE_WS_SERVER
    }

    public interface OnMessageListener {
        void onMessage(WebSocketType type, String message);
    }

    public boolean connected = false;
    public OnMessageListener messageListener;
    public final List<String> sentMessages = new ArrayList<String>();

    public void setOnMessageListener(OnMessageListener listener) {
        this.messageListener = listener;
    }

    public void connect() {
        connected = true;
    }

    public void close() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Records the message as "<type>|<message>". False when the channel is closed.
     */
    public boolean sendTextMessage(WebSocketType type, String message) {
        if (!connected || message == null) {
            return false;
        }
        synchronized (sentMessages) {
            sentMessages.add(type.name() + "|" + message);
        }
        return true;
    }

    public void receiveTextMessage(WebSocketType type, String message) {
        if (connected && messageListener != null) {
            messageListener.onMessage(type, message);
        }
    }

    public List<String> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<String>(sentMessages);
        }
    }
}

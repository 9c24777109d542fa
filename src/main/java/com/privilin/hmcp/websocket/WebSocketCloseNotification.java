package com.privilin.hmcp.websocket;

/**
 * An enum defining the connection close reasons.
 */
public enum WebSocketCloseNotification {

    /**
     * WebSocket closed normally
     */
    NORMAL,

    /**
     * Could not connect
     */
    CANNOT_CONNECT,

    /**
     * The connection was lost
     */
    CONNECTION_LOST,

    /**
     * Protocol error
     */
    PROTOCOL_ERROR,

    /**
     * Internal error in the client
     */
    INTERNAL_ERROR,

    /**
     * Error on the server side
     */
    SERVER_ERROR,

    /**
     * Reconnecting
     */
    RECONNECT
}

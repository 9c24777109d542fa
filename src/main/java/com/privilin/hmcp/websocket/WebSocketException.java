package com.privilin.hmcp.websocket;

/**
 * A WebSocket base exception
 */
public class WebSocketException extends Exception {

    /**
     * Fixed value, so serialized instances stay readable as long as the class shape does not
     * change.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Construct a websocket base exception with the specified message.
     *
     * @param message The exception message.
     */
    public WebSocketException(final String message) {
        super(message);
    }

    /**
     * Construct a WebSocket base exception with the specified message and throwable cause.
     *
     * @param message   The exception message.
     * @param throwable The exception cause.
     */
    public WebSocketException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}

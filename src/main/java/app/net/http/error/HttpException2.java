package app.net.http.error;

/**
 * Thrown by the HTTP client when a request gets no answer (after its retries) or the server
 * answers with an error status.
 */
public class HttpException2 extends Exception {
    public int statusCode = -1;

    public HttpException2(String message) {
        super(message);
    }

    public HttpException2(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpException2(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}

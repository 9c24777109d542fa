// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the SDK's repackaged Volley error, a thin subclass of the real com.android.volley.VolleyError.
package com.privilin.hmcp.volley;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError() {
        super();
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Wraps an error of the real Volley, keeping its message and cause.
     */
    public VolleyError(com.android.volley.VolleyError error) {
        super(error == null ? null : error.getMessage(), error);
    }
}

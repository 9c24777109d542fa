// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the SDK's repackaged Volley Response callbacks.
package com.privilin.hmcp.volley;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}

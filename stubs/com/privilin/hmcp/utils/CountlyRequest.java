// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the Volley request that posts a form-encoded Countly event batch.
package com.privilin.hmcp.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

public class CountlyRequest extends StringRequest {
    public final String body;

    public CountlyRequest(int method, String url, String body, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}

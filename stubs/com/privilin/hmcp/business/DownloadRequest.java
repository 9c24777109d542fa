// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// a Volley request that downloads a cloud file into its temp file (tempPath/tempFileName).
package com.privilin.hmcp.business;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.privilin.hmcp.cloud.video.bean.DownloadConfig;
import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;
import com.privilin.hmcp.listeners.DownloadResponseListener;
import com.privilin.hmcp.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadRequest extends Request<String> {
    public final InnerCloudFile file;
    public DownloadConfig config;
    public volatile DownloadResponseListener listener;

    public DownloadRequest(InnerCloudFile file, String url,
                           final com.privilin.hmcp.volley.Response.ErrorListener errorListener) {
        super(Method.GET, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(error));
                }
            }
        });
        this.file = file;
    }

    public void setConfig(DownloadConfig config) {
        this.config = config;
    }

    public void setListener(DownloadResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the body into the temp file and reports progress and success; answers the path.
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String dir = file.tempPath == null ? "" : file.tempPath;
        File target = new File(dir, file.tempFileName);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] data = response.data == null ? new byte[0] : response.data;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            out.write(data);
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        DownloadResponseListener l = listener;
        if (l != null) {
            l.onProgress(data.length, data.length);
            l.onSuccess();
        }
        return Response.success(target.getAbsolutePath(), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String path) {
        DownloadResponseListener l = listener;
        if (l != null) {
            l.onFinish();
        }
    }
}

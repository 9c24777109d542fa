/*
 * Runs one file download through the network engine and passes its outcome to an
 * InnerDownloadCallback. Before run(), the caller must supply the URL, config and engine through
 * the setters, because run() builds a DownloadRequest from mUrl and mDownloadConfig and hands it
 * to mEngine.getRequest. run() records an analytics event and wires the request's error and
 * response listeners so they update status and forward to the callback. It then marks the job as
 * downloading. cancel() detaches the response listener, cancels the request and drops the
 * callback, so later events reach nobody.
 */
package com.privilin.hmcp.cloud.video.job;

import com.privilin.hmcp.business.DownloadRequest;
import com.privilin.hmcp.business.INetworkEngine;
import com.privilin.hmcp.cloud.video.bean.DownloadConfig;
import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.listeners.DownloadResponseListener;
import com.privilin.hmcp.listeners.InnerDownloadCallback;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.StringUtils;
import com.privilin.hmcp.volley.Response;
import com.privilin.hmcp.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadJob implements Runnable {
    public static final String TAG = "DownloadJob";

    /**
     * status moves from IDLE to DOWNLOADING in run(), then to FINISH or ERROR from the listeners,
     * or to CANCEL from cancel(); isDownloading() is true only for DOWNLOADING.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_CANCEL = 4;

    public final InnerCloudFile mFile;
    public InnerDownloadCallback mCallback;
    public INetworkEngine mEngine;
    public String mCid;
    public String mUrl;
    public DownloadRequest request;
    public int status = STATUS_IDLE;
    public DownloadConfig mDownloadConfig;

    /**
     * Holds the totalBytes value from the latest onProgress call; getProgress() returns it.
     */
    public long mDownloadSize;

    public DownloadJob(InnerCloudFile file, InnerDownloadCallback callback) {
        this.mFile = file;
        this.mCallback = callback;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    public void cancel() {
        // Repeated calls return early, so the request is cancelled at most once.
        if (status == STATUS_CANCEL) {
            return;
        }
        setStatus(STATUS_CANCEL);

        if (request != null) {
            LogUtils.d(TAG, "download-file: file download request cancel");
            // The response listener is removed before cancelling, so events triggered by the
            // cancel do not reach this job's handlers.
            request.setListener(null);
            request.cancel();
        }

        request = null;
        mCallback = null;

        LogUtils.d(TAG, "download-file: file download executor cancel");
    }

    public InnerCloudFile getFile() {
        return mFile;
    }

    public long getProgress() {
        return mDownloadSize;
    }

    public boolean isDownloading() {
        return status == STATUS_DOWNLOADING;
    }

    @Override
    public void run() {
        LogUtils.d(TAG, "download-file: file download executor start");

        JSONObject eventInfo = new JSONObject();
        try {
            eventInfo.put("event", "request download url");
            eventInfo.put("file", mFile);
            // The URL goes into the event Base64-encoded through StringUtils; a JSONException
            // leaves the event partly filled, and it is still recorded.
            eventInfo.put("url", StringUtils.encodeToBase64String(mUrl));
        } catch (JSONException e) {
        }

        CountlyUtil.recordEvent("12630", eventInfo.toString());

        // Errors at the request level are reported with code 1004. This path sets status to
        // STATUS_ERROR.
        request = new DownloadRequest(mFile, mUrl, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                LogUtils.d(TAG, "download-file: to request download file error: " + e.toString());
                setStatus(STATUS_ERROR);
                if (mCallback != null) {
                    mCallback.onDownloadFail(mFile, 1004, e.getMessage());
                }
            }
        });
        request.setConfig(mDownloadConfig);
        request.setShouldCache(false);
        request.setListener(new DownloadResponseListener() {

            @Override
            public void onFinish() {
                LogUtils.d(TAG, "download-file: file download is complete");
                setStatus(STATUS_FINISH);
                if (mCallback != null) {
                    mCallback.onDownloaded(mFile);
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                mDownloadSize = totalBytes;

                if (mCallback != null) {
                    mCallback.onProgress(mFile, currentBytes, totalBytes);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtils.d(TAG, "download-file: file download error: " + errorMessage);
                setStatus(STATUS_ERROR);
                if (mCallback != null) {
                    mCallback.onDownloadFail(mFile, errorCode, errorMessage);
                }
            }

            // onSuccess reports that the request succeeded without changing status; completion
            // comes separately through onFinish, which sets STATUS_FINISH.
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "download-file: request download file success");
                if (mCallback != null) {
                    mCallback.onDownload(mFile);
                }
            }

            // The file passed on is the one supplied by the request, not mFile.
            @Override
            public void onRetry(InnerCloudFile file, long retry) {
                if (mCallback != null) {
                    mCallback.onRetry(file, retry);
                }
            }
        });

        // Status is set before the request reaches the engine, so a listener that fires during
        // getRequest sets its final status afterwards and is not overwritten by DOWNLOADING.
        setStatus(STATUS_DOWNLOADING);
        mEngine.getRequest(request);

        LogUtils.d(TAG, "download-file: to request download file");
    }

    public void setConfig(DownloadConfig config) {
        mDownloadConfig = config;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setEngine(INetworkEngine engine) {
        mEngine = engine;
    }
}

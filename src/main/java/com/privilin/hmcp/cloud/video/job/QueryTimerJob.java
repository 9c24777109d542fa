/*
 * Timeout trigger: when run without a prior cancel(), it calls onQueryTimeOut on the stored
 * callback. cancel() sets the flag and clears the callback, so a pending run has no effect.
 */
package com.privilin.hmcp.cloud.video.job;

import com.privilin.hmcp.listeners.InnerDownloadCallback;
import com.privilin.hmcp.utils.LogUtils;

public class QueryTimerJob implements Runnable {
    public static final String TAG = "QueryTimerJob";
    public InnerDownloadCallback mCallback;
    public boolean cancel;

    public QueryTimerJob(InnerDownloadCallback callback) {
        this.mCallback = callback;
    }

    public void cancel() {
        cancel = true;
        mCallback = null;
        LogUtils.d(TAG, "download-file: query file job cancel");
    }

    @Override
    public void run() {
        if (cancel) {
            return;
        }
        if (mCallback != null) {
            mCallback.onQueryTimeOut();
        }
        LogUtils.d(TAG, "download-file: query file job time out");
    }
}

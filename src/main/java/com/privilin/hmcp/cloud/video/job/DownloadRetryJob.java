/*
 * Deferred retry trigger for one file. When run, it hands the stored InnerCloudFile to a
 * DownloadRetryCallback, unless cancel() was called first. cancel() sets the flag and drops the
 * callback, so a run that is already queued does nothing. getFile() lets the owner identify which
 * file the pending retry belongs to.
 */
package com.privilin.hmcp.cloud.video.job;

import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;
import com.privilin.hmcp.utils.LogUtils;

public class DownloadRetryJob implements Runnable {
    public static final String TAG = "DownloadRetryJob";
    public InnerCloudFile mInnerCloudFile;
    public DownloadRetryCallback mCallback;
    public boolean cancel = false;

    public DownloadRetryJob(InnerCloudFile innerCloudFile, DownloadRetryCallback callback) {
        this.mInnerCloudFile = innerCloudFile;
        this.mCallback = callback;
    }

    @Override
    public void run() {
        if (cancel) {
            return;
        }
        if (mCallback != null) {
            mCallback.onDownloadRetry(mInnerCloudFile);
        }
        LogUtils.d(TAG, "download-file: download retry job is execute");
    }

    public void cancel() {
        cancel = true;
        mCallback = null;
        LogUtils.d(TAG, "download-file: download retry job cancel");
    }

    public InnerCloudFile getFile() {
        return mInnerCloudFile;
    }

    public interface DownloadRetryCallback {
        void onDownloadRetry(InnerCloudFile innerCloudFile);
    }
}

/*
 * Watches a download for stalls. Each run asks the callback for the current progress, compares it
 * with the value seen on the previous run and counts consecutive runs without an increase. When
 * that count reaches the limit, the callback's onProgressFreeze is called and the count restarts.
 * A reading of -1 or a call to cancel() stops all further checks. Each run makes a single check,
 * so repeated checking depends on how the caller schedules it.
 */
package com.privilin.hmcp.cloud.video.job;

import com.privilin.hmcp.cloud.video.bean.DownloadConfig;
import com.privilin.hmcp.listeners.InnerDownloadCallback;
import com.privilin.hmcp.utils.LogUtils;

public class CheckDownloadProgressJob implements Runnable {
    public static final String TAG = "CheckDownloadProgressJob";

    /**
     * Counts consecutive runs whose progress did not exceed mCheckedProgress; it resets to 0 on
     * any increase and after a freeze is reported.
     */
    public int mProgressFreezeCount;
    public int mFreezeCountMax;
    public long mCheckedProgress;

    public InnerDownloadCallback mCallback;
    public boolean cancel = false;

    public CheckDownloadProgressJob(DownloadConfig config, InnerDownloadCallback callback) {
        this.mCallback = callback;
        if (config != null) {
            this.mFreezeCountMax = config.progressFreezeCounts;
        } else {
            // Without a config, the limit defaults to 10 unchanged checks.
            this.mFreezeCountMax = 10;
        }
    }

    public void cancel() {
        LogUtils.d(TAG, "download-file: file download progress checker canceled");
        cancel = true;
        mProgressFreezeCount = 0;
        mCallback = null;
    }


    @Override
    public void run() {
        if (cancel || mCallback == null) {
            LogUtils.d(TAG, "download-file: file download progress checker is canceled when running");
            return;
        }

        long progress = mCallback.onProgressCheck();

        // A value of -1 from onProgressCheck is treated as an error and cancels this checker for
        // good.
        if (progress == -1) {
            LogUtils.d(TAG, "download-file: file download progress checker error: progress == -1");
            cancel();
            return;
        }

        // Equal and lower readings both count as unchanged; e.g. with mCheckedProgress 500,
        // reading 500 gives count 1, then reading 400 gives count 2 and mCheckedProgress becomes
        // 400.
        if (progress > mCheckedProgress) {
            mProgressFreezeCount = 0;
        } else {
            mProgressFreezeCount++;
        }

        LogUtils.d(TAG, "download-file: file download progress checker: lastProgress=" + mCheckedProgress + ", currentProgress=" + progress + ", progressFreezeCount=" + mProgressFreezeCount);

        mCheckedProgress = progress;

        // Report a freeze once progress has not advanced for mFreezeCountMax consecutive checks
        if (mProgressFreezeCount == mFreezeCountMax) {
            if (mCallback != null) {
                mCallback.onProgressFreeze();
            }
            mProgressFreezeCount = 0;
        }

    }
}

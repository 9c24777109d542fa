// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// events of the cloud file download pipeline (download, progress watchdog, move, query timer).
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;

public interface InnerDownloadCallback {
    /**
     * Current downloaded size, or -1 to stop the progress watchdog.
     */
    long onProgressCheck();

    void onProgressFreeze();

    void onDownloadFail(InnerCloudFile file, int errorCode, String errorMessage);

    void onDownloaded(InnerCloudFile file);

    void onDownload(InnerCloudFile file);

    void onProgress(InnerCloudFile file, long currentBytes, long totalBytes);

    void onRetry(InnerCloudFile file, long retry);

    void onMovedFail(InnerCloudFile file, int errorCode, String errorMessage);

    void onMovedSuccess(InnerCloudFile file);

    void onQueryTimeOut();
}

// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// events of one DownloadRequest.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;

public interface DownloadResponseListener {
    void onFinish();

    void onProgress(long currentBytes, long totalBytes);

    void onError(int errorCode, String errorMessage);

    void onSuccess();

    void onRetry(InnerCloudFile file, long retry);
}

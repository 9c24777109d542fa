// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// settings of a cloud file download.
package com.privilin.hmcp.cloud.video.bean;

public class DownloadConfig {
    /**
     * Progress checks in a row without growth before the download counts as frozen.
     */
    public int progressFreezeCounts = 10;
    /**
     * Interval (ms) of the progress checks.
     */
    public long progressCheckInterval = 1000L;
    public int retryCount = 3;
}

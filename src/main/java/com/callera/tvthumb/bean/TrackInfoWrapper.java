package com.callera.tvthumb.bean;

import com.aliyun.player.nativeclass.TrackInfo;

/**
 * One video track of the playing media with its file size, whether it is the high-quality one and
 * its place in the size order.
 */
public class TrackInfoWrapper {
    public TrackInfo trackInfo;
    public long fileSize;
    public boolean high;
    public int qualitySort;

    public TrackInfoWrapper(TrackInfo trackInfo, long fileSize, boolean high, int qualitySort) {
        this.trackInfo = trackInfo;
        this.fileSize = fileSize;
        this.high = high;
        this.qualitySort = qualitySort;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isHigh() {
        return high;
    }

    public int getQualitySort() {
        return qualitySort;
    }
}

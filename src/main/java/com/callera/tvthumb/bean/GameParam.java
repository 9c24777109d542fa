/*
 * Holds a cid plus bit rate, video frame rate and network delay values, and renders them as four
 * labelled lines through getMessageDescription.
 */
package com.callera.tvthumb.bean;

public class GameParam {
    public String cid;
    public long bitRate;
    public long videoFps;
    public int netDelay;

    public long getBitRate() {
        return bitRate;
    }

    public String getCid() {
        // A null cid is shown as "Unknown" instead of "null".
        return cid == null ? "Unknown" : cid;
    }

    /**
     * Each of the four lines ends with a newline, including the last. For example, cid null,
     * bitRate 2000, fps 60 and delay 35 give "cid:Unknown\n码率:2000\n解码帧率:60\n网络总延时:35\n".
     */
    public String getMessageDescription() {
        return "cid:" + getCid() + "\n" +
                "码率:" + getBitRate() + "\n" +
                "解码帧率:" + getVideoFps() + "\n" +
                "网络总延时:" + getNetDelay() + "\n";
    }

    public int getNetDelay() {
        return netDelay;
    }

    public long getVideoFps() {
        return videoFps;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setNetDelay(int netDelay) {
        this.netDelay = netDelay;
    }

    public void setVideoFps(long videoFps) {
        this.videoFps = videoFps;
    }
}

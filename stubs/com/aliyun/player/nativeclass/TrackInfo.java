// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// one selectable stream of the media (for VOD: one definition with its format and file size).
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VIDEO,
        TYPE_AUDIO,
        TYPE_SUBTITLE,
        TYPE_VOD
    }

    private final int index;
    private final Type type;
    private final String vodDefinition;
    private final String vodFormat;
    private final long vodFileSize;
    private final int videoWidth;
    private final int videoHeight;

    public TrackInfo(int index, Type type, String vodDefinition, String vodFormat, long vodFileSize,
                     int videoWidth, int videoHeight) {
        this.index = index;
        this.type = type;
        this.vodDefinition = vodDefinition;
        this.vodFormat = vodFormat;
        this.vodFileSize = vodFileSize;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return type;
    }

    public String getVodFormat() {
        return vodFormat;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}

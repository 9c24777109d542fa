// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// what the player learned about the prepared media: its type and its tracks.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final String mediaType;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String mediaType, List<TrackInfo> trackInfos) {
        this.mediaType = mediaType;
        this.trackInfos = new ArrayList<>(trackInfos);
    }

    public String getMediaType() {
        return mediaType;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}

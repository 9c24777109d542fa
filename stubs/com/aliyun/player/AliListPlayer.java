// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// the list player keeps vids under caller-chosen uids and plays one of them at a time.
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidSts;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {
    private final Map<String, String> vids = new LinkedHashMap<>();
    private int preloadCount;

    AliListPlayer(Context context) {
        super(context);
    }

    /**
     * How many items after the current one would be fetched ahead. The stand-in fetches nothing,
     * so the value is only kept.
     */
    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    public void addVid(String vid, String uid) {
        vids.put(uid, vid);
    }

    public void clear() {
        vids.clear();
    }

    /**
     * Switches to the vid registered under uid with the given STS credentials and prepares it.
     * An unknown uid or missing credentials end in onError.
     */
    public boolean moveTo(String uid, StsInfo stsInfo) {
        VidSts source = new VidSts();
        source.setVid(vids.get(uid));
        if (stsInfo != null) {
            source.setRegion(stsInfo.getRegion());
            source.setAccessKeyId(stsInfo.getAccessKeyId());
            source.setAccessKeySecret(stsInfo.getAccessKeySecret());
            source.setSecurityToken(stsInfo.getSecurityToken());
        }
        setDataSource(source);
        prepare();
        return vids.containsKey(uid);
    }
}

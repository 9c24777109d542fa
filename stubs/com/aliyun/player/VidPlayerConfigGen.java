// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// builds the play-config string of a VidSts source (here only the preview time, in seconds).
package com.aliyun.player;

public class VidPlayerConfigGen {
    private int previewTime;

    public void setPreviewTime(int previewTime) {
        this.previewTime = previewTime;
    }

    /**
     * A JSON object string; empty ("{}") when nothing was set.
     */
    public String genConfig() {
        if (previewTime <= 0) {
            return "{}";
        }
        return "{\"PreviewTime\":" + previewTime + "}";
    }
}

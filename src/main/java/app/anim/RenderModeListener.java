/*
 * Receives the render view's stream-type callbacks for a ThumbVideoPlayer, telling apart a stream
 * that carries only video from one that carries only audio.
 */
package app.anim;

import com.callera.tvthumb.widgets.ThumbVideoPlayer;
import com.callera.tvthumb.widgets.widget.AliyunRenderView;

import com.blankj.utilcode.util.LogUtils;

/**
 * Neither callback changes the player. Each only passes fixed text to LogUtils.dTag.
 */
public class RenderModeListener implements AliyunRenderView.RenderModeCallback {
    public final ThumbVideoPlayer player;

    public RenderModeListener(ThumbVideoPlayer player) {

        this.player = player;
    }

    @Override
    public void onVideoOnly() {
        // Uses the same ThumbVideoPlayer tag as the player's other listeners, so these lines can
        // be filtered together with them.
        LogUtils.dTag("ThumbVideoPlayer", "纯视频流~~~~");

    }

    @Override
    public void onAudioOnly() {
        LogUtils.dTag("ThumbVideoPlayer", "纯音频流~~~~");

    }
}

package app.anim;

import com.callera.tvthumb.widgets.ThumbVideoPlayer;
import com.callera.tvthumb.widgets.widget.AliyunRenderView;

import e.e.a.b.z;

/**
 * Neither callback changes the player. Each only passes fixed text to z.a.
 */
public class RenderModeListener implements AliyunRenderView.RenderModeCallback {
    public final ThumbVideoPlayer player;

    public RenderModeListener(ThumbVideoPlayer player) {

        this.player = player;
    }

    @Override
    public void onVideoOnly() {
        z.a("ThumbVideoPlayer", new Object[]{"纯视频流~~~~"});

    }

    @Override
    public void onAudioOnly() {
        z.a("ThumbVideoPlayer", new Object[]{"纯音频流~~~~"});

    }
}

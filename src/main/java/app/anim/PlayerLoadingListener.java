package app.anim;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.widgets.ThumbVideoPlayer;

import e.e.a.b.z;

/**
 * Holds the player only to read its duration when loading begins. No callback changes player
 * state.
 */
public class PlayerLoadingListener implements IPlayer.OnLoadingStatusListener {
    public final ThumbVideoPlayer player;

    public PlayerLoadingListener(ThumbVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadingBegin() {
        z.a("ThumbVideoPlayer", new Object[]{"onLoadingBegin~~ getDuration:" + ThumbVideoPlayer.getRenderView(player).getDuration()});

    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        z.a("ThumbVideoPlayer", new Object[]{"onLoadingProgress~~ percent:" + percent + "  netSpeed:" + netSpeed});

    }

    @Override
    public void onLoadingEnd() {
        z.a("ThumbVideoPlayer", new Object[]{"onLoadingEnd~~"});

    }
}

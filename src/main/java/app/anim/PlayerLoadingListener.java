/*
 * Receives a ThumbVideoPlayer's buffering callbacks and only logs them under the ThumbVideoPlayer
 * tag. Begin, progress and end arrive as separate calls, and none of them changes playback state.
 */
package app.anim;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.widgets.ThumbVideoPlayer;

import com.blankj.utilcode.util.LogUtils;

public class PlayerLoadingListener implements IPlayer.OnLoadingStatusListener {
    public final ThumbVideoPlayer player;

    public PlayerLoadingListener(ThumbVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadingBegin() {
        // The duration is read from the wrapped player's render view at the moment buffering
        // starts, so that render view must already exist when this callback fires.
        LogUtils.dTag("ThumbVideoPlayer", "onLoadingBegin~~ getDuration:" + ThumbVideoPlayer.getRenderView(player).getDuration());

    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        LogUtils.dTag("ThumbVideoPlayer", "onLoadingProgress~~ percent:" + percent + "  netSpeed:" + netSpeed);

    }

    @Override
    public void onLoadingEnd() {
        LogUtils.dTag("ThumbVideoPlayer", "onLoadingEnd~~");

    }
}

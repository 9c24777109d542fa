/*
 * Subtitle display listener for a ThumbVideoPlayer, covering four events: an external subtitle
 * being added, a subtitle header, and a subtitle being shown or hidden. Arguments are logged under
 * their bare names i, l and s, so the log keeps the raw values as they arrived.
 */
package app.anim;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.widgets.ThumbVideoPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * Each callback only passes its arguments to LogUtils.dTag. Subtitle display is not changed here.
 */
public class SubtitleEventListener implements IPlayer.OnSubtitleDisplayListener {
    public final ThumbVideoPlayer player;

    public SubtitleEventListener(ThumbVideoPlayer player) {

        this.player = player;
    }

    @Override
    public void onSubtitleExtAdded(int i, String s) {
        LogUtils.dTag("ThumbVideoPlayer", "onSubtitleExtAdded~~" + " i:" + i + "  s:" + s);

    }

    @Override
    public void onSubtitleHide(int i, long l) {
        LogUtils.dTag("ThumbVideoPlayer", "onSubtitleHide~~" + " i:" + i + " l:" + l);

    }

    @Override
    public void onSubtitleHeader(int i, String s) {
        LogUtils.dTag("ThumbVideoPlayer", "onSubtitleHeader~~" + " i:" + i + " s:" + s);

    }

    @Override
    public void onSubtitleShow(int i, long l, String s) {
        // This is the only callback that carries all three values; the text s is logged as it
        // arrived, so multiline subtitle text spans several log lines.
        LogUtils.dTag("ThumbVideoPlayer", "onSubtitleShow~~" + " i:" + i + " l:" + l + "  s:" + s);

    }


}

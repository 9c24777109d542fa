/*
 * Handles the result of a quality track switch on a ThumbVideoPlayer. On success it records
 * whether the new track is high quality, logs it, then forwards the event; on failure it logs both
 * objects as JSON and forwards. Forwarding goes to the player's own track listener only when one
 * is set.
 */
package app.anim;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.callera.tvthumb.widgets.ThumbVideoPlayer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Objects;

public class TrackChangeListener implements IPlayer.OnTrackChangedListener {
    public final ThumbVideoPlayer player;

    public TrackChangeListener(ThumbVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {

        // Looks up the player's track wrapper by the switched track's index; requireNonNull throws
        // a NullPointerException when that lookup gives null, before the flag, log or forward run.
        ThumbVideoPlayer.setHighQuality(player, Objects.requireNonNull(ThumbVideoPlayer.getTrackWrappers(player).get(trackInfo.getIndex())).isHigh());
        LogUtils.dTag("ThumbVideoPlayer", "切换清晰度成功~~" + " index:" + trackInfo.getIndex() + " fileSize:" + trackInfo.getVodFileSize() + "  isHigh:" + ThumbVideoPlayer.isHighQuality(player));
        // Runs after the flag update, so an outside listener that reads isHighQuality already sees
        // the new track's value.
        if (ThumbVideoPlayer.getTrackChangedListener(player) != null) {
            ThumbVideoPlayer.getTrackChangedListener(player).onChangedSuccess(trackInfo);
        }
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        // A failed switch leaves the high-quality flag as it was; GsonUtils serializes both
        // objects so their full fields appear in the log.
        LogUtils.dTag("ThumbVideoPlayer", "切换清晰度失败~~trackInfo： " + GsonUtils.toJson(trackInfo) + " errorInfo:" + GsonUtils.toJson(errorInfo));
        if (ThumbVideoPlayer.getTrackChangedListener(player) != null) {
            ThumbVideoPlayer.getTrackChangedListener(player).onChangedFail(trackInfo, errorInfo);
        }

    }
}

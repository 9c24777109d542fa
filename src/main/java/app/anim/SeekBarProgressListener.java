/*
 * Lets the user drag a SeekBar to seek a ThumbVideoPlayer. The touch-start and touch-stop
 * callbacks flip tracking, and progress changes seek only between them, so progress set by code
 * never triggers a seek.
 */
package app.anim;

import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.widgets.ThumbVideoPlayer;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final ThumbVideoPlayer player;
    public boolean tracking;

    public SeekBarProgressListener(ThumbVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (tracking && fromUser) {
            // Scales the stream duration by progress over max; despite its name, the local holds
            // the target position. E.g. duration 120000, max 100, progress 25 gives 30000, sought
            // with accurate mode.
            long duration = (long) (ThumbVideoPlayer.getRenderView(player).getDuration() * (progress * 1.0f / seekBar.getMax()));
            ThumbVideoPlayer.getRenderView(player).seekTo(duration, IPlayer.SeekMode.Accurate);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }
}

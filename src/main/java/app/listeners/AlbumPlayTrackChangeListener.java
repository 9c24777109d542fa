/*
 * Hides the play screen's loading indicator once the player finishes a track switch, whether it
 * succeeded or failed.
 */
package app.listeners;

import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.callera.tvthumb.activity.AlbumPlayActivity;

public class AlbumPlayTrackChangeListener implements IPlayer.OnTrackChangedListener {
    public final AlbumPlayActivity activity;

    public AlbumPlayTrackChangeListener(AlbumPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {
        activity.llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        // Failure also hides it, so the indicator does not stay up after a failed switch; the
        // ErrorInfo is not reported here.
        activity.llLoading.setVisibility(View.GONE);
    }
}

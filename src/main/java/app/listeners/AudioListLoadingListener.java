/*
 * Loading status listener for the audio list screen. It only writes a debug log line when loading
 * begins, on each progress update and when loading ends. It changes no state and does not log the
 * percent or speed values.
 */
package app.listeners;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.activity.AudioListActivity;

import com.blankj.utilcode.util.LogUtils;

public class AudioListLoadingListener implements IPlayer.OnLoadingStatusListener {
    
    public final AudioListActivity activity;

    public AudioListLoadingListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingBegin() {
        LogUtils.d("Carlos onLoadingBegin~~~~~~~");
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        LogUtils.d("Carlos onLoadingProgress~~~~~~~");
    }

    @Override
    public void onLoadingEnd() {
        LogUtils.d("Carlos onLoadingEnd~~~~~~~");
    }
    
}

package app.listeners;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.activity.AudioListActivity;

import app.tools.Logger;

/**
 * Logs each player loading event and changes no state.
 */
public class AudioListLoadingListener implements IPlayer.OnLoadingStatusListener {
    
    public final AudioListActivity activity;

    public AudioListLoadingListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingBegin() {
        Logger.log("Carlos onLoadingBegin~~~~~~~");
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        Logger.log("Carlos onLoadingProgress~~~~~~~");
    }

    @Override
    public void onLoadingEnd() {
        Logger.log("Carlos onLoadingEnd~~~~~~~");
    }
    
}

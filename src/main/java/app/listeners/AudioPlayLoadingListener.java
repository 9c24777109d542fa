package app.listeners;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.activity.AudioPlayActivity;

import app.tools.Logger;

/**
 * Logs loading events under tags taken from the owning connection's activity.
 */
public class AudioPlayLoadingListener implements IPlayer.OnLoadingStatusListener {
    
    public final AudioPlayServiceConnection owner;

    public AudioPlayLoadingListener(AudioPlayServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingBegin() {
        Logger.logTag(AudioPlayActivity.getLogTagForPause(owner.activity), "onLoadingBegin~~~~~");
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        // Only netSpeed is printed. The percent is left out.
        Logger.logTag(AudioPlayActivity.getLogTagForResume(owner.activity), "onLoadingProgress~~~~~progress:" + netSpeed);
    }

    @Override
    public void onLoadingEnd() {
        Logger.logTag(AudioPlayActivity.getLogTagForStop(owner.activity), "onLoadingEnd~~~~~");
    }
    
}

package app.listeners;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.activity.AudioPlayActivity;

import com.blankj.utilcode.util.LogUtils;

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
        LogUtils.dTag(AudioPlayActivity.getLogTagForPause(owner.activity), "onLoadingBegin~~~~~");
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        // Only netSpeed is printed. The percent is left out.
        LogUtils.dTag(AudioPlayActivity.getLogTagForResume(owner.activity), "onLoadingProgress~~~~~progress:" + netSpeed);
    }

    @Override
    public void onLoadingEnd() {
        LogUtils.dTag(AudioPlayActivity.getLogTagForStop(owner.activity), "onLoadingEnd~~~~~");
    }
    
}

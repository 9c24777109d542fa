/*
 * Loading status listener registered by AudioPlayServiceConnection with the play service. Each
 * callback only writes a debug line under the activity's TAG, reached through the owning
 * connection, and changes no state.
 */
package app.listeners;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.activity.AudioPlayActivity;

import com.blankj.utilcode.util.LogUtils;

public class AudioPlayLoadingListener implements IPlayer.OnLoadingStatusListener {
    
    /**
     * Held only to reach owner.activity.TAG for the log tag.
     */
    public final AudioPlayServiceConnection owner;

    public AudioPlayLoadingListener(AudioPlayServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingBegin() {
        LogUtils.dTag(owner.activity.TAG, "onLoadingBegin~~~~~");
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        LogUtils.dTag(owner.activity.TAG, "onLoadingProgress~~~~~progress:" + netSpeed);
    }

    @Override
    public void onLoadingEnd() {
        LogUtils.dTag(owner.activity.TAG, "onLoadingEnd~~~~~");
    }
    
}

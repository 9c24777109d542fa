/*
 * Relays the player's buffering events to the audio service's binder. Begin, end and progress each
 * log a line and call the matching notify method, and progress passes the percent and the speed in
 * kbps unchanged.
 */
package app.service.listener;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.service.AudioPlayService;

import com.blankj.utilcode.util.LogUtils;

public class LoadingStatusListener implements IPlayer.OnLoadingStatusListener {
    public final AudioPlayService service;

    public LoadingStatusListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onLoadingBegin() {
        LogUtils.d("Dev onLoadingBegin~~~~~~~");
        service.binder.notifyLoadingBegin();
    }

    @Override
    public void onLoadingEnd() {
        LogUtils.d("Dev onLoadingEnd~~~~~~~");
        service.binder.notifyLoadingEnd();
    }

    @Override
    public void onLoadingProgress(int percent, float kbps) {
        LogUtils.d("Dev onLoadingProgress~~~~~~~");
        service.binder.notifyLoadingProgress(percent, kbps);
    }
}

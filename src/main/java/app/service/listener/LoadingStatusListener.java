package app.service.listener;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.service.AudioPlayService;

import app.tools.base.util.Logger;

/**
 * Forwards the player's buffering events to the service binder, so the loading indicator and
 * progress follow the player. Percent and kbps pass through unchanged.
 */
public class LoadingStatusListener implements IPlayer.OnLoadingStatusListener {
    public final AudioPlayService service;

    public LoadingStatusListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onLoadingBegin() {
        Logger.log(new Object[]{"Dev onLoadingBegin~~~~~~~"});
        AudioPlayService.getBinder(service).showLoading();
    }

    @Override
    public void onLoadingEnd() {
        Logger.log(new Object[]{"Dev onLoadingEnd~~~~~~~"});
        AudioPlayService.getBinder(service).hideLoading();
    }

    @Override
    public void onLoadingProgress(int percent, float kbps) {
        Logger.log(new Object[]{"Dev onLoadingProgress~~~~~~~"});
        AudioPlayService.getBinder(service).updateProgress(percent, kbps);
    }
}

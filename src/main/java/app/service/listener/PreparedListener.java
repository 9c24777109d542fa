/*
 * Handles the player finishing preparation for the audio service. It logs the event, starts
 * playback except on the first prepare, and publishes the service's current index each time.
 */
package app.service.listener;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.service.AudioPlayService;

import com.blankj.utilcode.util.LogUtils;

public class PreparedListener implements IPlayer.OnPreparedListener {
    public final AudioPlayService service;

    public PreparedListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onPrepared() {
        LogUtils.d("Dev onPrepared~~~~~~~");
        // The first prepare only marks the service ready; later ones start playback
        if (!service.guideReady) {
            service.guideReady = true;
        } else {
            service.player.start();
        }
        // Runs on every prepare, including the first, so observers see the index even when
        // playback was not started.
        service.indexLiveData.setValue(service.currentIndex);
    }
}

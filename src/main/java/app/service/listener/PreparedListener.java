package app.service.listener;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.service.AudioPlayService;

import app.tools.base.util.Logger;

/**
 * Relays player prepare events to the audio service. The current index is published on every
 * prepare, whether or not playback was started.
 */
public class PreparedListener implements IPlayer.OnPreparedListener {
    public final AudioPlayService service;

    public PreparedListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onPrepared() {
        Logger.log(new Object[]{"Dev onPrepared~~~~~~~"});
        // The first prepare only marks the service ready; later ones start playback
        if (!AudioPlayService.isGuideReady(service)) {
            AudioPlayService.setGuideReady(service, true);
        } else {
            AudioPlayService.getPlayer(service).start();
        }
        AudioPlayService.getIndexLiveData(service).setValue(AudioPlayService.getCurrentIndex(service));
    }
}

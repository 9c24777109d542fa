/*
 * Logs when the player finishes a seek; it holds the audio service but reads and changes none of
 * its state.
 */
package app.service.listener;

import com.aliyun.player.IPlayer;
import com.callera.tvthumb.service.AudioPlayService;

import com.blankj.utilcode.util.LogUtils;

public class SeekCompleteListener implements IPlayer.OnSeekCompleteListener {
    public final AudioPlayService service;

    public SeekCompleteListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onSeekComplete() {
        LogUtils.d("Dev onSeekComplete~~~~~~~");
    }
}

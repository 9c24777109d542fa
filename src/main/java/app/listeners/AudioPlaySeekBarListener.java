package app.listeners;

import android.widget.SeekBar;

import com.callera.tvthumb.activity.AudioPlayActivity;

import com.blankj.utilcode.util.LogUtils;

public class AudioPlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    public final AudioPlayActivity activity;
    
    // 用户正在拖动进度条
    public boolean userSeeking;

    public AudioPlaySeekBarListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.dTag(activity.TAG, "onProgressChanged~~~progress:" + progress + " fromUser:" + fromUser);
        // Seeks only on user drags. setProgress calls from position updates arrive with fromUser
        // false and are skipped, even while a drag is in progress.
        if (fromUser) {
            activity.playService.seekTo2(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils.dTag(activity.TAG, "onStartTrackingTouch~~~");
        // Set for the whole drag; only user-originated progress changes during it seek.
        userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.dTag(activity.TAG, "onStopTrackingTouch~~~");
        userSeeking = false;
    }
}

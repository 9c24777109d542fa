/*
 * Connects the audio play screen to the bound play service. On connection it stores the binder on
 * the activity, switches to the album named in the launching intent, and observes guide, index,
 * loop, state and info live data. These streams drive the title, disk cover, loop mode icon, seek
 * bar and time labels. State updates reset the times, set the duration, or start or stop playback
 * through static helpers on the activity. A loading listener that only logs is also added to the
 * service.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.aliyun.player.bean.InfoCode;
import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.service.AudioPlayService;
import com.domoko.thumb.R;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import app.dialog.ImageUrls;

import app.util.TimeFormatter;

public class AudioPlayServiceConnection implements ServiceConnection {
    
    public final AudioPlayActivity activity;

    public AudioPlayServiceConnection(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.dTag(activity.TAG, "onServiceConnected~~~~~~");
        activity.playService = (AudioPlayService.PlayerBinder) service;
        activity.playService.switchAlbum(activity.getIntent().getStringExtra("album_id"));
        activity.playService.getGuideLiveData().observe(activity.fragmentActivity, albumGuide -> {
            // The guide is stored on the activity as well as shown, so later code there can use
            // it.
            activity.albumGuide = albumGuide;
            activity.tvTitle.setText(albumGuide.getTitle());
            Glide.with(activity.fragmentActivity)
                    .load(ImageUrls.buildImageUrl(albumGuide.getGroupImageUrl())).into(activity.ivDisk);
        });
        // Index updates are observed here but produce no change on this screen.
        activity.playService.getIndexLiveData().observe(activity.fragmentActivity, i -> {
        });
        activity.playService.getLoopLiveData().observe(activity.fragmentActivity, i -> {
            // A true loop flag shows one drawable and false the other, so the mode icon follows
            // every loop change.
            Glide.with(activity.fragmentActivity)
                    .load(Integer.valueOf(i ? R.drawable.dxh : R.drawable.xh))
                    .into(activity.ivActionMode);
        });
        // A new listener is added on each connection callback, and it only logs.
        activity.playService.addOnLoadingStatusListeners(new AudioPlayLoadingListener(this));
        activity.playService.getStateLiveData().observe(activity.fragmentActivity, pageState -> {
            // States 0 and 1 reset the current time label to zero.
            if (pageState == 0 || pageState == 1) {
                activity.tvCurrentTime.setText(TimeFormatter.formatDuration(0L));
            } else if (pageState == 2) {
                // In state 2 the seek bar max is set to the duration, so the CurrentPosition
                // values below map directly onto the bar; the long is cast to int.
                activity.seekBar.setMax((int) activity.playService.getDuration2());
                activity.tvTotalTime.setText(TimeFormatter.formatDuration(activity.playService.getDuration2()));
                activity.tvCurrentTime.setText(TimeFormatter.formatDuration(0L));
            } else if (pageState == 3) {
                // State 3 starts playback handling on the activity; state 5 and any other
                // unmatched value stop it.
                AudioPlayActivity.startPlaybackOf(activity);
            } else if (pageState == 5) {
                AudioPlayActivity.stopPlaybackOf(activity);
            } else {
                AudioPlayActivity.stopPlaybackOf(activity);
            }
        });

        activity.playService.getInfoLiveData().observe(activity.fragmentActivity, bean -> {
            InfoCode infoCode = bean.getCode();
            String extraMsg = bean.getExtraMsg();
            long extraValue = bean.getExtraValue();
            // This if is separate from the chain below, so a LoopingStart event is logged and then
            // falls through to the other checks.
            if (infoCode == InfoCode.LoopingStart) {
                LogUtils.d("XXX   循环播放开始事件~~~~~~" + GsonUtils.toJson(bean));
            }
            if (infoCode == InfoCode.AutoPlayStart) {
                LogUtils.d("XXX   自动播放开始事件~~~~~~" + GsonUtils.toJson(bean));
            } else if (infoCode == InfoCode.BufferedPosition) {
                LogUtils.d("XXX   当前缓存进度~~~~~~" + extraValue);
            } else if (infoCode == InfoCode.CurrentPosition) {
                LogUtils.d("XXX   当前播放进度~~~~~~" + extraValue);
                // setProgress from code arrives at the seek bar listener with fromUser false, so
                // these position updates do not trigger a seek.
                activity.seekBar.setProgress((int) extraValue);
                activity.tvCurrentTime.setText(TimeFormatter.formatDuration(extraValue));
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.dTag(activity.TAG, "onServiceDisconnected~~~~~~");
    }
    
}

/*
 * When the audio play service binds, stores its binder on the list activity and switches it to the
 * album id from the launching intent. It then observes two live data streams, both tied to the
 * activity's lifecycle owner. Album guide updates fill the title, description, episode count,
 * cover image and the adapter's list. Index updates mark the playing row as checked.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.callera.tvthumb.activity.AudioListActivity;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.callera.tvthumb.service.AudioPlayService;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import app.dialog.ImageUrls;

import java.text.MessageFormat;
import java.util.List;

public class AudioListServiceConnection implements ServiceConnection {
    
    public final AudioListActivity activity;

    public AudioListServiceConnection(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.dTag(activity.TAG, "onServiceConnected~~~~~~");
        activity.playService = (AudioPlayService.PlayerBinder) service;
        // The album id is read from the "album_id" intent extra; a missing extra passes null to
        // switchAlbum.
        activity.playService.switchAlbum(activity.getIntent().getStringExtra("album_id"));
        activity.playService.getGuideLiveData().observe(activity.fragmentActivity, albumGuide -> {
            activity.tvAlbumName.setText(albumGuide.getTitle());
            activity.tvDescription.setText(albumGuide.getData_size());
            List<AlbumItem> albumItems = albumGuide.getAlbum_list();
            // The single quotes make MessageFormat print the parentheses literally, so a 12-item
            // list reads 全部播放(共12集).
            activity.tvTotalNum.setText(MessageFormat.format("全部播放'('共{0}集')'", CollectionUtils.size(albumItems)));

            Glide.with(activity.fragmentActivity)
                    .load(ImageUrls.buildImageUrl(albumGuide.getGroupImageUrl())).into(activity.imageView);

            // Replaces the adapter's whole list with the guide's items on each guide update.
            activity.adapter.setNewData(albumItems);
        });
        // Each index emitted by the service is passed to setChecked, and the adapter shows the
        // playing GIF flag for checked items.
        activity.playService.getIndexLiveData().observe(activity.fragmentActivity, i -> activity.adapter.setChecked(i, true));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.dTag(activity.TAG, "onServiceDisconnected~~~~~~");
    }
    
}

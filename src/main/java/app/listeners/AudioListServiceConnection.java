package app.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.callera.tvthumb.activity.AudioListActivity;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.callera.tvthumb.service.AudioPlayService;

import app.tools.CollectionUtils;
import app.tools.Logger;
import app.image.ImageLoader;

import app.dialog.ImageUrls;

import java.text.MessageFormat;
import java.util.List;

/**
 * Binds to the audio service and loads the album named by the intent's album_id. The list then
 * follows the service's LiveData.
 */
public class AudioListServiceConnection implements ServiceConnection {
    
    public final AudioListActivity activity;

    public AudioListServiceConnection(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.logTag(AudioListActivity.getLogTag(activity), "onServiceConnected~~~~~~");
        AudioListActivity.bindPlayService(activity, (AudioPlayService.PlayerBinder) service);
        AudioListActivity.getPlayService(activity).switchAlbum(activity.getIntent().getStringExtra("album_id"));
        // Each observer is tied to the lifecycle of the owner it is given, so updates stop once
        // that owner is destroyed.
        AudioListActivity.getPlayService(activity).getGuideLiveData().observe(AudioListActivity.getFragmentActivity(activity), albumGuide -> {
            activity.tvAlbumName.setText(albumGuide.getTitle());
            activity.tvDescription.setText(albumGuide.getData_size());
            List<AlbumItem> albumItems = albumGuide.getAlbum_list();
            // The apostrophes quote the parentheses for MessageFormat, so 12 items shows
            // 全部播放(共12集).
            activity.tvTotalNum.setText(MessageFormat.format("全部播放'('共{0}集')'", Integer.valueOf(CollectionUtils.size((Object) albumItems))));

            ImageLoader.with(AudioListActivity.getHostFragmentActivity(activity))
                    .load(ImageUrls.buildImageUrl(albumGuide.getGroupImageUrl())).into(activity.imageView);

            AudioListActivity.getAdapter(activity).setNewData(albumItems);
        });
        // The index reported by the service marks that row as checked.
        AudioListActivity.getPlayService(activity).getIndexLiveData().observe(AudioListActivity.getSupportActivity(activity), i -> AudioListActivity.getAdapter(activity).setChecked(i, true));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.logTag(AudioListActivity.getTagName(activity), "onServiceDisconnected~~~~~~");
    }
    
}

/*
 * Maps a type value to an empty-list tip and a reload. A value of 1 sets the video tip and loads
 * albums of type 1. A value of 2 sets the audio tip and loads type 2. Any other value changes
 * nothing.
 */
package app.fragment.handler;

import androidx.lifecycle.Observer;

import com.callera.tvthumb.fragment.AlbumCollectFragment;

public class AlbumCollectTipsObserver implements Observer<Integer> {

    public final AlbumCollectFragment fragment;

    public AlbumCollectTipsObserver(AlbumCollectFragment albumCollectFragment) {
        this.fragment = albumCollectFragment;
    }

    @Override
    public void onChanged(Integer integer) {
        switch (integer){
            case 1:
                fragment.tvTips.setText("您还没有收藏过的视频哦");
                fragment.loadAlbums(1);
                break;
            case 2:
                fragment.tvTips.setText("您还没有收藏过的音频哦");
                fragment.loadAlbums(2);
                break;
        }
    }
}

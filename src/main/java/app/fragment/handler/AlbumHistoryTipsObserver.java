/*
 * Maps a history type to its empty-list tip and a reload through the static
 * AlbumHistoryFragment.loadHistoryOf. A value of 1 sets the watched-video tip and loads type 1. A
 * value of 2 sets the listened-audio tip and loads type 2. Other values do nothing.
 */
package app.fragment.handler;

import androidx.lifecycle.Observer;

import com.callera.tvthumb.fragment.AlbumHistoryFragment;

public class AlbumHistoryTipsObserver implements Observer<Integer> {

    public final AlbumHistoryFragment fragment;

    public AlbumHistoryTipsObserver(AlbumHistoryFragment albumHistoryFragment) {
        this.fragment = albumHistoryFragment;
    }

    @Override
    public void onChanged(Integer integer) {
        switch (integer){
            case 1:
                fragment.tvTips.setText("您还没有观看过的视频哦");
                AlbumHistoryFragment.loadHistoryOf(fragment, 1);
                break;
            case 2:
                fragment.tvTips.setText("您还没有收听过的音频哦");
                AlbumHistoryFragment.loadHistoryOf(fragment, 2);
                break;
        }
    }
}

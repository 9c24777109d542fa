/*
 * On a click in the theme album list, reads the clicked entry from the adapter and launches the
 * album play activity with the entry's album id and two true flags.
 */
package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.ThemeAlbumActivity;
import com.callera.tvthumb.bean.resp.video.IPAlbumDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ThemeAlbumItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    
    public final ThemeAlbumActivity activity;

    public ThemeAlbumItemClickListener(ThemeAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding IPAlbumDetail.IPEntity items, as
        // ThemeAlbumAdapter does.
        IPAlbumDetail.IPEntity item = (IPAlbumDetail.IPEntity) adapter.getItem(position);
        AlbumPlayActivity.launch(activity.fragmentActivity, item.getAlbum_id(), true, true);
    }
    
}

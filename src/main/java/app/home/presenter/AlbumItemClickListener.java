/*
 * Handles clicks on album cards in leanback list rows. An item flagged isIp opens
 * ThemeAlbumActivity right away by its id. Any other album first fetches its AlbumGuide through
 * VideoApi, and only then picks the video or audio player from the guide's type. The host activity
 * is recovered from the row's grid view context, so the listener keeps no view state of its own.
 * AlbumRowPresenterSelector creates one of these per row presenter and passes itself as owner.
 */
package app.home.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.activity.ThemeAlbumActivity;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.selnovel.common.api.RxObserver;

import app.net.api.VideoApi;
import com.blankj.utilcode.util.ActivityUtils;
import app.util.Logger;
import api.SchedulerTransformers;

import java.text.MessageFormat;

public class AlbumItemClickListener implements BaseOnItemViewClickedListener {
    // Selector that installed this listener.
    public final AlbumRowPresenterSelector owner;


    public AlbumItemClickListener(AlbumRowPresenterSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, final Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // The cast assumes every item in a row using this listener is an AlbumGroup.AlbumEntity;
        // any other item type throws ClassCastException here, before anything launches.
        AlbumGroup.AlbumEntity entity = (AlbumGroup.AlbumEntity) item;
        ListRow _row = (ListRow) row;
        ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) rowViewHolder;
        Object selectedItem = listRowViewHolder.getSelectedItem();
        Logger.debug("AlbumPresenterSelector", "item:" + item + "  row:" + row + "  selectedItem:" + selectedItem
                + " rowViewHolder1:" + rowViewHolder + " rowViewHolder:" + listRowViewHolder + "  itemViewHolder:" + itemViewHolder);
        // Context comes from the row's grid view, not the item view, and
        // ActivityUtils.getActivityByContext turns it into the Activity that the launch helpers
        // take.
        Context context = listRowViewHolder.getGridView().getContext();
        if (entity.isIp()) {
            ThemeAlbumActivity.start(ActivityUtils.getActivityByContext(context), entity.getId());
        } else {
            // Nothing opens until onSuccess, after a network round trip. Ip albums use getId,
            // while this path uses getAlbum_id.
            VideoApi.getInstance().fetchAlbumGuide(entity.getAlbum_id())
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<AlbumGuide>(context, false) {
                        @Override
                        public void onSuccess(AlbumGuide albumGuide) {
                            // Comparing from the literal side also sends a null type past both
                            // checks into the final else branch.
                            if ("1".equals(albumGuide.getType())) { //视频
                                AlbumPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
                            } else if ("2".equals(albumGuide.getType())) {//音频
                                AudioPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
                            } else {
                                // MessageFormat reads quoted text as literal, so a type of "3"
                                // shows the prefix followed by [ type:3]; the player below still
                                // opens as video.
                                ToastUtils.showShort(MessageFormat.format("未知类型'['" +
                                        " type:{0}" +
                                        "']'", albumGuide.getType()));
                                AlbumPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
                            }
                        }
                    });
        }
    }
}

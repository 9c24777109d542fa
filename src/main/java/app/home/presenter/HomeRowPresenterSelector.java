/*
 * Builds one presenter selector that serves both content kinds on the home screen. It registers
 * the game banner and five game rows as GameRowPresenterSelector does, then the album banner and
 * six album rows as AlbumRowPresenterSelector does, then the to-bottom presenter. Instead of
 * separate listener classes, setItemClickListener installs a lambda that checks the clicked item's
 * type. It either launches a game through GameLauncher or opens an album along the same ip,
 * fetch-guide and pick-player path as AlbumItemClickListener. Only album headers get a more-click
 * action through bindMoreClick.
 */
package app.home.presenter;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AlbumSortActivity;
import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.activity.GamePlayActivity;
import com.callera.tvthumb.activity.ThemeAlbumActivity;
import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.video.AlbumBannerType;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.callera.tvthumb.presenter.GameBannerPresenter;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;

import app.dialog.GameLauncher;
import app.net.api.VideoApi;
import app.ui.adapter2.AlbumBannerPresenter;
import app.ui.adapter2.HeaderPresenter;
import app.ui.adapter2.ToBottomPresenter;
import app.album.adapter.AlbumCompactAdapter;
import app.album.adapter.AlbumFullAdapter;
import app.album.adapter.AlbumIpAdapter;
import app.album.adapter.AlbumPosterAdapter;
import app.album.adapter.AlbumTallAdapter;
import app.album.adapter.AlbumTypeAdapter;
import app.tv.row.CompactRowPresenter;
import app.tv.row.FocusRowPresenter;
import app.tv.row.GridRowPresenterAlt;
import app.tv.row.PlainRowPresenter;
import app.tv.row.TitleRowPresenter;
import app.game.type.card.CommonGameAdapter;
import app.game.type.card.GameCardPresenter;
import app.game.type.card.GameCardPresenterB;
import app.game.type.card.PositionGameAdapter;
import app.game.type.card.VerticalGameAdapter;
import app.game.type.row.FirstRowPresenter;
import app.game.type.row.GridRowPresenter;
import app.game.type.row.SecondRowPresenter;
import app.game.type.row.SpacedRowPresenter;
import app.game.type.row.SpacedRowPresenterB;
import com.blankj.utilcode.util.ActivityUtils;
import ui.row.TypedPresenterSelector;
import ui.row.BaseListRowPresenter;
import api.SchedulerTransformers;

import java.text.MessageFormat;

public class HomeRowPresenterSelector extends TypedPresenterSelector {


    /**
     * Registration order matches the two single-purpose selectors laid end to end: game presenters
     * first, album presenters after, and ToBottomPresenter last.
     */
    public HomeRowPresenterSelector() {
        addPresenter(GameBannerType.class, new GameBannerPresenter());
        GridRowPresenter gridRow = new GridRowPresenter();
        gridRow.setShadowEnabled(false);
        gridRow.setSelectEffectEnabled(false);
        gridRow.setKeepChildForeground(false);
        // Game headers use the game layout and the two-argument constructor, while the album
        // headers below use the album layout with a third flag.
        HeaderPresenter headerPresenter = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        gridRow.setHeaderPresenter(headerPresenter);
        // All eleven row presenters register under ListRow.class, so the game and album classes
        // passed third are what separate them.
        addChildPresenter(ListRow.class, gridRow, PositionGameAdapter.class);
        // Game rows get the same type-dispatching listener as album rows, which routes their
        // GameEntity items to the game branch.
        setItemClickListener(gridRow);

        SpacedRowPresenterB lifeRowPresenterB = new SpacedRowPresenterB();
        lifeRowPresenterB.setShadowEnabled(false);
        lifeRowPresenterB.setSelectEffectEnabled(false);
        lifeRowPresenterB.setKeepChildForeground(false);
        HeaderPresenter headerPresenter2 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        lifeRowPresenterB.setHeaderPresenter(headerPresenter2);
        addChildPresenter(ListRow.class, lifeRowPresenterB, CommonGameAdapter.class);
        setItemClickListener(lifeRowPresenterB);

        FirstRowPresenter firstRow = new FirstRowPresenter();
        firstRow.setShadowEnabled(false);
        firstRow.setSelectEffectEnabled(false);
        firstRow.setKeepChildForeground(false);
        HeaderPresenter headerPresenter3 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        firstRow.setHeaderPresenter(headerPresenter3);
        addChildPresenter(ListRow.class, firstRow, GameCardPresenter.class);
        setItemClickListener(firstRow);

        SecondRowPresenter secondRow = new SecondRowPresenter();
        secondRow.setShadowEnabled(false);
        secondRow.setSelectEffectEnabled(false);
        secondRow.setKeepChildForeground(false);
        HeaderPresenter headerPresenter4 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        secondRow.setHeaderPresenter(headerPresenter4);
        addChildPresenter(ListRow.class, secondRow, GameCardPresenterB.class);
        setItemClickListener(secondRow);

        SpacedRowPresenter spacedRowPresenter = new SpacedRowPresenter();

        spacedRowPresenter.setShadowEnabled(false);
        spacedRowPresenter.setSelectEffectEnabled(false);
        spacedRowPresenter.setKeepChildForeground(false);
        HeaderPresenter headerPresenter5 = new HeaderPresenter(
                R.layout.lb_game_img_row_header, false);
        spacedRowPresenter.setHeaderPresenter(headerPresenter5);
        addChildPresenter(ListRow.class, spacedRowPresenter, VerticalGameAdapter.class);
        setItemClickListener(spacedRowPresenter);
        // From here the registrations repeat the constructor of AlbumRowPresenterSelector,
        // starting with the album banner.
        addPresenter(AlbumBannerType.class, new AlbumBannerPresenter());
        PlainRowPresenter row1Presenter = new PlainRowPresenter();
        row1Presenter.setShadowEnabled(false);
        row1Presenter.setSelectEffectEnabled(false);
        row1Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter1 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row1Presenter.setHeaderPresenter(rowPresenter1);
        addChildPresenter(ListRow.class, row1Presenter, AlbumTypeAdapter.class);
        setItemClickListener(row1Presenter);
        // Only album headers get the more-click action that opens AlbumSortActivity.
        bindMoreClick(rowPresenter1);

        GridRowPresenterAlt row2Presenter = new GridRowPresenterAlt();
        row2Presenter.setShadowEnabled(false);
        row2Presenter.setSelectEffectEnabled(false);
        row2Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter2 = new HeaderPresenter(R.layout
                .lb_album_img_row_header, false, true);
        row2Presenter.setHeaderPresenter(rowPresenter2);
        addChildPresenter(ListRow.class, row2Presenter, AlbumTallAdapter.class);
        setItemClickListener(row2Presenter);
        bindMoreClick(rowPresenter2);

        TitleRowPresenter row3Presenter = new TitleRowPresenter();
        row3Presenter.setShadowEnabled(false);
        row3Presenter.setSelectEffectEnabled(false);
        row3Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter3 = new HeaderPresenter(R.layout
                .lb_album_img_row_header, false, true);
        row3Presenter.setHeaderPresenter(rowPresenter3);
        addChildPresenter(ListRow.class, row3Presenter, AlbumFullAdapter.class);
        setItemClickListener(row3Presenter);
        bindMoreClick(rowPresenter3);

        // Fully qualified because the imported GridRowPresenter is the game-row class from
        // app.game.type.row. This one is the album grid row from app.tv.row, matching row4 in
        // AlbumRowPresenterSelector.
        app.tv.row.GridRowPresenter row4Presenter = new app.tv.row.GridRowPresenter();
        row4Presenter.setShadowEnabled(false);
        row4Presenter.setSelectEffectEnabled(false);
        row4Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter4 = new HeaderPresenter(R.layout
                .lb_album_img_row_header, false, true);
        row4Presenter.setHeaderPresenter(rowPresenter4);
        addChildPresenter(ListRow.class, row4Presenter, AlbumPosterAdapter.class);
        setItemClickListener(row4Presenter);
        bindMoreClick(rowPresenter4);

        CompactRowPresenter row5Presenter = new CompactRowPresenter();
        row5Presenter.setShadowEnabled(false);
        row5Presenter.setSelectEffectEnabled(false);
        row5Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter5 = new HeaderPresenter(R.layout.lb_album_img_row_header,
                false, true);
        row5Presenter.setHeaderPresenter(rowPresenter5);
        addChildPresenter(ListRow.class, row5Presenter, AlbumIpAdapter.class);
        setItemClickListener(row5Presenter);
        bindMoreClick(rowPresenter5);

        FocusRowPresenter row6Presenter = new FocusRowPresenter();
        row6Presenter.setShadowEnabled(false);
        row6Presenter.setSelectEffectEnabled(false);
        row6Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter6 = new HeaderPresenter(R.layout.lb_album_img_row_header,
                false, true);
        row6Presenter.setHeaderPresenter(rowPresenter6);
        addChildPresenter(ListRow.class, row6Presenter, AlbumCompactAdapter.class);
        setItemClickListener(row6Presenter);
        bindMoreClick(rowPresenter6);
        // Registered once at the end, after both the game rows and the album rows.
        addPresenter(ToBottomType.class, new ToBottomPresenter());
    }

    /**
     * Items that are neither a GameEntity nor an AlbumGroup.AlbumEntity, including null, fail both
     * instanceof checks, and the click then does nothing.
     */
    public final void setItemClickListener(BaseListRowPresenter listRowPresenter) {
        // A new lambda is created on each call, so each of the eleven row presenters holds its own
        // listener instance; the lambda keeps no state between clicks.
        listRowPresenter.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // The row view holder is cast to ListRowPresenter.ViewHolder for its grid view, which
            // is the only source of context here.
            ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) rowViewHolder;
            Context context = listRowViewHolder.getGridView().getContext();
            // The instanceof checks take the place of the direct casts in GameItemClickListener
            // and AlbumItemClickListener, so each click is dispatched by the clicked item's own
            // type.
            if (item instanceof GameEntity) {
                // Game items go through GameLauncher.launchGame, as on the game screen: a cloud
                // game opens GamePlayActivity, an H5 game its page.
                GameLauncher.launchGame(ActivityUtils.getActivityByContext(context), (GameEntity) item);
            } else if (item instanceof AlbumGroup.AlbumEntity) {
                // The observer below captures entity and reads its album id and isNeedVipUnlock
                // only when the guide arrives.
                AlbumGroup.AlbumEntity entity = (AlbumGroup.AlbumEntity) item;
                // An ip album opens ThemeAlbumActivity by getId at once, with no network call.
                if (entity.isIp()) {
                    ThemeAlbumActivity.start(ActivityUtils.getActivityByContext(context), entity.getId());
                } else {
                    // Other albums are keyed by getAlbum_id and wait for the guide fetch; the
                    // player opens only inside onSuccess.
                    VideoApi.getInstance().fetchAlbumGuide(entity.getAlbum_id())
                            .compose(SchedulerTransformers.ioToMain())
                            .subscribe(new RxObserver<AlbumGuide>(context, false) {
                                @Override
                                public void onSuccess(AlbumGuide albumGuide) {
                                    // Type "1" opens the video player and "2" the audio player.
                                    // Comparing from the literal side sends a null type to the
                                    // else branch.
                                    if ("1".equals(albumGuide.getType())) { //视频
                                        AlbumPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
                                    } else if ("2".equals(albumGuide.getType())) {//音频
                                        AudioPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
                                    } else {
                                        // MessageFormat reads the quoted brackets as literal, so a
                                        // type of "5" shows the prefix then [ type:5], and a null
                                        // type shows type:null.
                                        ToastUtils.showShort(MessageFormat.format("未知类型'['" +
                                                " type:{0}" +
                                                "']'", albumGuide.getType()));
                                        // After the toast, an unknown type still opens the video
                                        // player with the same arguments.
                                        AlbumPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Works as AlbumRowPresenterSelector.bindMoreClick does: the header's more action opens
     * AlbumSortActivity for the clicked header item's id, and a null header is ignored.
     */
    public final void bindMoreClick(HeaderPresenter headerPresenter) {
        if (null != headerPresenter) {
            // The launch context comes from the clicked view at click time.
            headerPresenter.setOnMoreClickListener((view, item) -> AlbumSortActivity.launch(view.getContext(), item.getId()));
        }
    }

}

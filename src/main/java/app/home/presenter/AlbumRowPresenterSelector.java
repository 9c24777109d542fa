/*
 * Builds the presenter selector for album screens: a banner presenter first, then six list-row
 * presenters each registered against ListRow with a distinct album adapter class, and a to-bottom
 * presenter last. Every row presenter gets the same setup. Shadow, select effect and child
 * foreground are turned off, it gets an album header whose more-click opens AlbumSortActivity, and
 * it gets its own AlbumItemClickListener. The two helper methods only act on the presenter they
 * are handed.
 */
package app.home.presenter;

import androidx.leanback.widget.ListRow;

import com.callera.tvthumb.activity.AlbumSortActivity;
import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.video.AlbumBannerType;
import com.domoko.thumb.R;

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
import app.tv.row.GridRowPresenter;
import app.tv.row.GridRowPresenterAlt;
import app.tv.row.PlainRowPresenter;
import app.tv.row.TitleRowPresenter;
import ui.row.TypedPresenterSelector;
import ui.row.BaseListRowPresenter;

public class AlbumRowPresenterSelector extends TypedPresenterSelector {

    public AlbumRowPresenterSelector() {
        // Banner rows are matched by the AlbumBannerType class alone, with no adapter class.
        addPresenter(AlbumBannerType.class, new AlbumBannerPresenter());
        PlainRowPresenter row1Presenter = new PlainRowPresenter();
        // All six row presenters turn off these same three effects, so the rows differ only in
        // their presenter class, header instance and adapter class.
        row1Presenter.setShadowEnabled(false);
        row1Presenter.setSelectEffectEnabled(false);
        row1Presenter.setKeepChildForeground(false);
        // Each row gets its own HeaderPresenter instance with the same layout and flags, and
        // bindMoreClick then sets a listener on that instance.
        HeaderPresenter rowPresenter1 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row1Presenter.setHeaderPresenter(rowPresenter1);
        // All six rows register under ListRow.class, so the adapter class passed third is the only
        // argument that differs between them.
        addChildPresenter(ListRow.class, row1Presenter, AlbumTypeAdapter.class);
        // Installs a new AlbumItemClickListener on this row presenter, so clicks on its cards
        // follow the ip or fetch-guide path.
        setItemClickListener(row1Presenter);
        bindMoreClick(rowPresenter1);

        GridRowPresenterAlt row2Presenter = new GridRowPresenterAlt();
        row2Presenter.setShadowEnabled(false);
        row2Presenter.setSelectEffectEnabled(false);
        row2Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter2 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row2Presenter.setHeaderPresenter(rowPresenter2);
        addChildPresenter(ListRow.class, row2Presenter, AlbumTallAdapter.class);
        setItemClickListener(row2Presenter);
        bindMoreClick(rowPresenter2);

        TitleRowPresenter row3Presenter = new TitleRowPresenter();
        row3Presenter.setShadowEnabled(false);
        row3Presenter.setSelectEffectEnabled(false);
        row3Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter3 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row3Presenter.setHeaderPresenter(rowPresenter3);
        addChildPresenter(ListRow.class, row3Presenter, AlbumFullAdapter.class);
        setItemClickListener(row3Presenter);
        bindMoreClick(rowPresenter3);

        GridRowPresenter row4Presenter = new GridRowPresenter();
        row4Presenter.setShadowEnabled(false);
        row4Presenter.setSelectEffectEnabled(false);
        row4Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter4 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row4Presenter.setHeaderPresenter(rowPresenter4);
        addChildPresenter(ListRow.class, row4Presenter, AlbumPosterAdapter.class);
        setItemClickListener(row4Presenter);
        bindMoreClick(rowPresenter4);

        CompactRowPresenter row5Presenter = new CompactRowPresenter();
        row5Presenter.setShadowEnabled(false);
        row5Presenter.setSelectEffectEnabled(false);
        row5Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter5 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row5Presenter.setHeaderPresenter(rowPresenter5);
        addChildPresenter(ListRow.class, row5Presenter, AlbumIpAdapter.class);
        setItemClickListener(row5Presenter);
        bindMoreClick(rowPresenter5);

        FocusRowPresenter row6Presenter = new FocusRowPresenter();
        row6Presenter.setShadowEnabled(false);
        row6Presenter.setSelectEffectEnabled(false);
        row6Presenter.setKeepChildForeground(false);
        HeaderPresenter rowPresenter6 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row6Presenter.setHeaderPresenter(rowPresenter6);
        addChildPresenter(ListRow.class, row6Presenter, AlbumCompactAdapter.class);
        setItemClickListener(row6Presenter);
        bindMoreClick(rowPresenter6);
        // Registered last, after every album row; rows typed ToBottomType get ToBottomPresenter.
        addPresenter(ToBottomType.class, new ToBottomPresenter());
    }

    /**
     * Makes a header's more action open AlbumSortActivity for the clicked header item's id. A null
     * header is skipped without error.
     */
    public final void bindMoreClick(HeaderPresenter headerPresenter) {
        if (null != headerPresenter) {
            // The context is taken from the clicked view at click time, so no context is captured
            // when the listener is set.
            headerPresenter.setOnMoreClickListener((view, item) -> AlbumSortActivity.launch(view.getContext(), item.getId()));
        }
    }

    public final void setItemClickListener(BaseListRowPresenter listRowPresenter) {
        // Creates one listener object per row presenter, each holding this selector as owner.
        listRowPresenter.setOnItemViewClickedListener(new AlbumItemClickListener(this));
    }


}

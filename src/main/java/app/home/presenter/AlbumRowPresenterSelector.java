package app.home.presenter;

import a.q.d.C;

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
import base.app.tv.presenter.album.row.GridRowPresenter;
import app.tv.row.GridRowPresenterAlt;
import app.tv.row.PlainRowPresenter;
import app.tv.row.TitleRowPresenter;
import ui.row.ClassPresenterSelector;
import ui.row.ListRowPresenter;

/**
 * Presenter selector for album pages. The constructor registers a banner row, six album rows and a
 * bottom row.
 */
public class AlbumRowPresenterSelector extends ClassPresenterSelector {

    public AlbumRowPresenterSelector() {
        // Banner and bottom rows are keyed by their own item classes and take no adapter class.
        addPresenter(AlbumBannerType.class, new AlbumBannerPresenter());
        PlainRowPresenter row1Presenter = new PlainRowPresenter();
        row1Presenter.c(false);
        row1Presenter.a(false);
        row1Presenter.b(false);
        // Album headers use the three-argument constructor and get a more-click handler below.
        // Game headers use two arguments and get none.
        HeaderPresenter rowPresenter1 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row1Presenter.a(rowPresenter1);
        // All six album rows register against the same row class C. Only the adapter class passed
        // third tells them apart, so each row presenter and adapter class here form a pair.
        addChildPresenter(C.class, row1Presenter, AlbumTypeAdapter.class);
        setItemClickListener(row1Presenter);
        bindMoreClick(rowPresenter1);

        GridRowPresenterAlt row2Presenter = new GridRowPresenterAlt();
        row2Presenter.c(false);
        row2Presenter.a(false);
        row2Presenter.b(false);
        HeaderPresenter rowPresenter2 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row2Presenter.a(rowPresenter2);
        addChildPresenter(C.class, row2Presenter, AlbumTallAdapter.class);
        setItemClickListener(row2Presenter);
        bindMoreClick(rowPresenter2);

        TitleRowPresenter row3Presenter = new TitleRowPresenter();
        row3Presenter.c(false);
        row3Presenter.a(false);
        row3Presenter.b(false);
        HeaderPresenter rowPresenter3 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row3Presenter.a(rowPresenter3);
        addChildPresenter(C.class, row3Presenter, AlbumFullAdapter.class);
        setItemClickListener(row3Presenter);
        bindMoreClick(rowPresenter3);

        GridRowPresenter row4Presenter = new GridRowPresenter();
        row4Presenter.c(false);
        row4Presenter.a(false);
        row4Presenter.b(false);
        HeaderPresenter rowPresenter4 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row4Presenter.a(rowPresenter4);
        addChildPresenter(C.class, row4Presenter, AlbumPosterAdapter.class);
        setItemClickListener(row4Presenter);
        bindMoreClick(rowPresenter4);

        CompactRowPresenter row5Presenter = new CompactRowPresenter();
        row5Presenter.c(false);
        row5Presenter.a(false);
        row5Presenter.b(false);
        HeaderPresenter rowPresenter5 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row5Presenter.a(rowPresenter5);
        addChildPresenter(C.class, row5Presenter, AlbumIpAdapter.class);
        setItemClickListener(row5Presenter);
        bindMoreClick(rowPresenter5);

        FocusRowPresenter row6Presenter = new FocusRowPresenter();
        row6Presenter.c(false);
        row6Presenter.a(false);
        row6Presenter.b(false);
        HeaderPresenter rowPresenter6 = new HeaderPresenter(
                R.layout.lb_album_img_row_header, false, true);
        row6Presenter.a(rowPresenter6);
        addChildPresenter(C.class, row6Presenter, AlbumCompactAdapter.class);
        setItemClickListener(row6Presenter);
        bindMoreClick(rowPresenter6);
        addPresenter(ToBottomType.class, new ToBottomPresenter());
    }

    /**
     * Header more-clicks open AlbumSortActivity with the clicked header item's c() value, using
     * the clicked view's context. A null header is skipped, so no more-click is set for it.
     */
    public final void bindMoreClick(HeaderPresenter headerPresenter) {
        if (null != headerPresenter) {
            headerPresenter.setOnMoreClickListener((view, item) -> AlbumSortActivity.launch(view.getContext(), item.c()));
        }
    }

    /**
     * Each row presenter gets its own AlbumItemClickListener, so every album row sends clicks
     * through the same guide lookup.
     */
    public final void setItemClickListener(ListRowPresenter listRowPresenter) {
        listRowPresenter.setOnItemViewClickedListener(new AlbumItemClickListener(this));
    }


}

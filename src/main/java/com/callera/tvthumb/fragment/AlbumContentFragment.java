/*
 * Builds a Leanback home screen of album rows fetched from the server, with collect and search
 * buttons above the grid. setListeners wires one ArrayObjectAdapter, driven by
 * AlbumRowPresenterSelector, into the VerticalGridView through an ItemBridgeAdapter. onDataReady
 * then fills that adapter through addItemTo, so the adapter must exist before any response
 * arrives. How each row is drawn is decided by the group's position in the response, not by a
 * field of the group. A touch-mode listener on the window's decor view, added in initView and
 * removed in onDestroy, switches the grid's focus scroll strategy, and a sticky event rebinds
 * every row.
 */
package com.callera.tvthumb.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.VerticalGridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.bean.MainMenu;
import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.video.AlbumBannerType;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;

import com.blankj.utilcode.util.LogUtils;
import app.net.api.VideoApi;
import app.home.presenter.AlbumRowPresenterSelector;
import app.album.adapter.AlbumTypeAdapter;
import app.album.adapter.AlbumTallAdapter;
import app.album.adapter.AlbumFullAdapter;
import app.album.adapter.AlbumPosterAdapter;
import app.album.adapter.AlbumIpAdapter;
import app.album.adapter.AlbumCompactAdapter;
import app.anim.LabeledTrackInfo;
import fragment.LazyFragment;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import app.util.FocusScaleHelper;
import api.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

public class AlbumContentFragment extends LazyFragment implements ViewTreeObserver.OnTouchModeChangeListener {
    @BindView(R.id.vGridView)
    public VerticalGridView mVerticalGridView;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.ll_title)
    public ViewGroup llTitle;

    /**
     * Top-level row list: each entry is a banner, a ListRow or the closing ToBottomType. It stays
     * null until setListeners creates it.
     */
    public ArrayObjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_content;
    }

    @Override
    public void initView(View view) {
        // The listener goes on the whole window's observer, not the grid's, so it is removed
        // explicitly in onDestroy. isAlive is checked because adding to a dead observer throws.
        ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnTouchModeChangeListener(this);
            LogUtils.d("addOnTouchModeChangeListener~~~~~~~");
        }

        FocusScaleHelper.createFocusHelper(new View[]{ivCollect, ivSearch});
        // Observed as sticky, so a refresh posted before this fragment registered still reaches
        // it. The string payload is ignored, and every row is rebound in place over the adapter's
        // full size; nothing happens while the adapter is still null.
        LiveEventBusCore.get()
                .with("refresh_main_activity_data", String.class)
                .observeSticky(this, (s) -> {
                    if (adapter != null) adapter.notifyArrayItemRangeChanged(0, adapter.size());
                });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setListeners(View view) {
        AlbumRowPresenterSelector mPresentSelector = new AlbumRowPresenterSelector();
        adapter = new ArrayObjectAdapter(mPresentSelector);
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(adapter);
        mVerticalGridView.setAdapter(bridgeAdapter);

        mVerticalGridView.setFocusScrollStrategy(VerticalGridView.FOCUS_SCROLL_ITEM);
        // The strategy follows the current touch mode. In touch mode FOCUS_SCROLL_ITEM scrolls
        // only far enough to show the focused row. For D-pad use FOCUS_SCROLL_ALIGNED keeps the
        // focused row at the alignment position. onTouchModeChanged keeps this in step later.
        mVerticalGridView.setFocusScrollStrategy(mVerticalGridView.isInTouchMode() ? VerticalGridView.FOCUS_SCROLL_ITEM : VerticalGridView.FOCUS_SCROLL_ALIGNED);
        FocusScaleHelper.createFocusHelper(new View[]{view.findViewById(R.id.iv_collect), view.findViewById(R.id.iv_search)});
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {
        // One request returns the whole list of groups, and rows are appended in response order.
        // ToBottomType is appended after the loop, even when the list is empty.
        VideoApi.getInstance().fetchHomeAlbumList()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumGroup>>(activity, false) {

                    @Override
                    public void onSuccess(List<AlbumGroup> homeData) {
                        // The group's position picks its layout: 0 is the banner, 1
                        // AlbumTypeAdapter, 2 tall, 3 full, 4 poster, 5 IP, and each later group
                        // is split into compact rows. A response with fewer groups just builds
                        // fewer rows.
                        for (int i = 0; i < homeData.size(); i++) {
                            AlbumGroup albumGroup = homeData.get(i);

                            if (i == 0) {
                                addItemTo(new AlbumBannerType(albumGroup));
                            } else if (i == 1) {
                                ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new AlbumTypeAdapter());
                                LabeledTrackInfo labeledTrackInfo = new LabeledTrackInfo(albumGroup.getId(), "", albumGroup.getIcon());
                                // The row is attached to the grid first, and its entities are
                                // added afterwards through the row's own adapter.
                                ListRow listRow = new ListRow(labeledTrackInfo, itemAdapter);
                                addItemTo(listRow);
                                itemAdapter.addAll(0, albumGroup.getData());
                            } else if (i == 2) {
                                ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new AlbumTallAdapter());
                                LabeledTrackInfo labeledTrackInfo = new LabeledTrackInfo(albumGroup.getId(), "", albumGroup.getIcon());
                                ListRow listRow = new ListRow(labeledTrackInfo, itemAdapter);
                                // The row is attached whether or not the group has entities, so an
                                // empty group still yields an empty row.
                                addItemTo(listRow);
                                // An empty group 2 is skipped here. Only the first entity is
                                // flagged as a big image.
                                if (!albumGroup.getData().isEmpty()) {
                                    albumGroup.getData().get(0).setBigImg(true);
                                }
                                // Flags are set on the entities before addAll, so the presenters
                                // already see them on first bind.
                                itemAdapter.addAll(0, albumGroup.getData());
                            } else if (i == 3) {
                                ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new AlbumFullAdapter());
                                LabeledTrackInfo labeledTrackInfo = new LabeledTrackInfo(albumGroup.getId(), "", albumGroup.getIcon());
                                ListRow listRow = new ListRow(labeledTrackInfo, itemAdapter);
                                addItemTo(listRow);
                                itemAdapter.addAll(0, albumGroup.getData());

                            } else if (i == 4) {
                                // When the group reports isAudio, every entity is marked as audio
                                // before binding.
                                if (albumGroup.isAudio()) {
                                    for (AlbumGroup.AlbumEntity datum : albumGroup.getData()) {
                                        datum.setAudio(true);
                                    }
                                }


                                ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new AlbumPosterAdapter());
                                LabeledTrackInfo labeledTrackInfo = new LabeledTrackInfo(albumGroup.getId(), "", albumGroup.getIcon());
                                ListRow listRow = new ListRow(labeledTrackInfo, itemAdapter);
                                addItemTo(listRow);
                                // An empty group 4 is skipped here too.
                                if (!albumGroup.getData().isEmpty()) {
                                    albumGroup.getData().get(0).setBigImg(true);
                                }
                                itemAdapter.addAll(0, albumGroup.getData());
                            } else if (i == 5) {


                                // Same pre-marking for group 5: isTheme sets the IP flag on every
                                // entity.
                                if (albumGroup.isTheme()) {
                                    for (AlbumGroup.AlbumEntity datum : albumGroup.getData()) {
                                        datum.setIp(true);
                                    }
                                }

                                ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new AlbumIpAdapter());
                                LabeledTrackInfo labeledTrackInfo = new LabeledTrackInfo(albumGroup.getId(), "", albumGroup.getIcon());
                                ListRow listRow = new ListRow(labeledTrackInfo, itemAdapter);
                                addItemTo(listRow);
                                itemAdapter.addAll(0, albumGroup.getData());
                            } else {
                                // Split the remaining groups into rows of four items; only the first row gets a header
                                List<AlbumGroup.AlbumEntity> data = albumGroup.getData();
                                List<List<AlbumGroup.AlbumEntity>> pageList = new ArrayList<>();
                                int pageSize = 4;
                                List<AlbumGroup.AlbumEntity> page = new ArrayList<>();

                                int index = 0;
                                // index always equals i1, so new pages start at items 0, 4, 8 and
                                // so on. For example, 10 entities give pages of 4, 4 and 2, which
                                // makes three rows. An empty group gives no pages and therefore no
                                // row at all.
                                for (int i1 = 0; i1 < data.size(); i1++) {
                                    if (index % pageSize == 0) {
                                        page = new ArrayList<>();
                                        pageList.add(page);
                                    }
                                    page.add(data.get(i1));
                                    index++;
                                }

                                for (int i1 = 0; i1 < pageList.size(); i1++) {
                                    ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new AlbumCompactAdapter());
                                    // Only page 0 carries the group's id and icon; rows for later
                                    // pages get a null header object.
                                    LabeledTrackInfo labeledTrackInfo = null;
                                    if (i1 == 0) {
                                        labeledTrackInfo = new LabeledTrackInfo(albumGroup.getId(), "", albumGroup.getIcon());
                                    }
                                    ListRow listRow = new ListRow(labeledTrackInfo, itemAdapter);
                                    addItemTo(listRow);
                                    itemAdapter.addAll(0, pageList.get(i1));
                                }
                            }
                        }
                        addItemTo(new ToBottomType());
                    }
                });
    }

    /**
     * Appends one top-level row, but only when the grid is not in a layout pass; an item offered
     * during a pass is dropped, not retried. Any exception is printed and swallowed, so the loop
     * in onDataReady carries on with the next group.
     */
    public final void addItemTo(Object item) {
        try {
            if (!mVerticalGridView.isComputingLayout()) {
                adapter.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the same instance that initView added, fetching the observer again because an
        // earlier one may no longer be alive.
        ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
        if (vto.isAlive()) {
            vto.removeOnTouchModeChangeListener(this);
            LogUtils.d("removeOnTouchModeChangeListener~~~~~~~");
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        // Applies the same mode-to-strategy rule as setListeners whenever the window enters or
        // leaves touch mode.
        mVerticalGridView.setFocusScrollStrategy(isInTouchMode ? VerticalGridView.FOCUS_SCROLL_ITEM : VerticalGridView.FOCUS_SCROLL_ALIGNED);
        LogUtils.d("onTouchModeChanged~~~~~~isInTouchMode:" + isInTouchMode);
    }

    @OnClick({R.id.iv_collect, R.id.iv_search})
    public void onViewClicked(View view) {
        // Clicks are ignored while isStatusBarOpen reports true.
        if (isStatusBarOpen()) return;

        switch (view.getId()) {
            case R.id.iv_collect:
                // activity is cast to Activity, so the host must be one.
                AlbumCollectionActivity.launch((Activity) activity);
                break;
            case R.id.iv_search:
                ComplexSearchActivity.start((Activity) activity);
                break;
        }
    }

    public static AlbumContentFragment newInstance(MainMenu menu) {
        Bundle arguments = new Bundle();
        // The menu is stored as a Serializable under the key "data".
        arguments.putSerializable("data", menu);
        AlbumContentFragment fragment = new AlbumContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}

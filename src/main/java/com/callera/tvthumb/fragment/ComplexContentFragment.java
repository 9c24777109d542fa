/*
 * A lazily loaded home fragment that fills a leanback vertical grid with rows built from game
 * sections and album groups. onDataReady merges two network streams, sorts every section by its
 * sort flag and hands them to ComplexContentObserver. addSection turns one section into one or
 * more ListRows, and notifyAdapter appends them to the root adapter created in setListeners. That
 * adapter must exist before any row arrives. A touch-mode listener added in initView and removed
 * in onDestroy switches the grid's focus-scroll strategy, and a sticky event-bus message forces
 * all rows to rebind.
 */
package com.callera.tvthumb.fragment;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.VerticalGridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.bean.MainMenu;
import com.callera.tvthumb.bean.resp.ISortFlag;
import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import app.net.api.VideoApi;
import app.net.api.GameService;
import app.fragment.handler.ComplexContentSortFlagMapper;
import app.fragment.handler.ComplexAlbumSortFlagMapper;
import app.fragment.handler.ComplexContentObserver;
import app.fragment.handler.ComplexContentListAttacher;
import app.game.type.card.GameCardPresenterB;
import app.game.type.card.GameCardPresenter;
import app.game.type.card.VerticalGameAdapter;
import app.game.type.card.CommonGameAdapter;
import app.game.type.card.PositionGameAdapter;
import app.home.presenter.HomeRowPresenterSelector;
import app.album.adapter.AlbumTypeAdapter;
import app.album.adapter.AlbumIpAdapter;
import app.album.adapter.AlbumPosterAdapter;
import app.album.adapter.AlbumCompactAdapter;
import app.album.adapter.AlbumTallAdapter;
import app.album.adapter.AlbumFullAdapter;
import app.anim.LabeledTrackInfo;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import app.util.FocusScaleHelper;
import fragment.LazyFragment;
import api.SchedulerTransformers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ComplexContentFragment extends LazyFragment implements ViewTreeObserver.OnTouchModeChangeListener {
    @BindView(R.id.vGridView)
    public VerticalGridView mVerticalGridView;
    /**
     * The root row adapter is created in setListeners and stays null before that, which is why the
     * event-bus callback checks it.
     */
    public ArrayObjectAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_complex_content;
    }

    /**
     * Removes the touch-mode listener that initView registered on the window's decor view, so the
     * observer no longer holds this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnTouchModeChangeListener(this);
            LogUtils.d("removeOnTouchModeChangeListener~~~~~~~");
        }

    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        // 1 and 0 are leanback's FOCUS_SCROLL_ITEM and FOCUS_SCROLL_ALIGNED: item scrolling in
        // touch mode, aligned focus scrolling otherwise.
        mVerticalGridView.setFocusScrollStrategy(isInTouchMode ? 1 : 0);
        LogUtils.d("onTouchModeChanged~~~~~~isInTouchMode:" + isInTouchMode);
    }

    @OnClick({R.id.iv_search, R.id.iv_collect})
    public void onViewClicked(View view) {
        // While the status bar is open, clicks on both icons are ignored.
        if (isStatusBarOpen()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search:
                ComplexSearchActivity.start(activity);
                break;
            case R.id.iv_collect:
                AlbumCollectionActivity.launch(activity);
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setListeners(View v) {
        // The leanback ArrayObjectAdapter is wrapped in an ItemBridgeAdapter because the grid
        // takes a RecyclerView adapter; HomeRowPresenterSelector chooses a presenter for each row
        // object added later.
        mVerticalGridView.setVerticalSpacing(SizeUtils.dp2px(10));
        HomeRowPresenterSelector presenterSelector = new HomeRowPresenterSelector();
        adapter = new ArrayObjectAdapter(presenterSelector);
        ItemBridgeAdapter adapter1 = new ItemBridgeAdapter(adapter);
        mVerticalGridView.setAdapter(adapter1);
        // The strategy is set once here because the listener only reports later changes of touch
        // mode.
        mVerticalGridView.setFocusScrollStrategy(mVerticalGridView.isInTouchMode() ? 1 : 0);
    }

    public static ComplexContentFragment newInstance(MainMenu data) {
        final Bundle bundle = new Bundle();
        // MainMenu is stored as a Serializable under the key "data".
        bundle.putSerializable("data", data);
        ComplexContentFragment fragment = new ComplexContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(View view) {
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnTouchModeChangeListener(this);
            LogUtils.d("addOnTouchModeChangeListener~~~~~~~");
        }
        // With observeSticky, the most recently posted value is delivered as soon as the observer
        // registers. Every current row is then marked changed, which makes the grid rebind all of
        // them.
        LiveEventBusCore.get().with("refresh_main_activity_data", String.class).observeSticky(this, (value) -> {
            if (adapter != null) {
                adapter.notifyArrayItemRangeChanged(0, adapter.size());
                LogUtils.dTag(tag, "收到更新");
            }
        });
        // Adds focus scaling to the collect and search icons.
        FocusScaleHelper.createFocusHelper(new View[]{view.findViewById(R.id.iv_collect), view.findViewById(R.id.iv_search),});
    }

    @Override
    public void onDataReady(Bundle state) {
        // Both streams are merged and then sorted. sorted collects every item and emits only after
        // both streams complete, so no row appears until all requests finish; an error in either
        // stream ends the whole load. The sort is by ascending sort flag, so per-section requests
        // may finish in any order.
        Observable.<ISortFlag>merge(GameService.getInstance().getContentTypes()
                        .flatMap(resp -> {
                            List<ContentType> games = resp.getContents();
                            // Move the banner section to the front
                            for (int i = 0; i < games.size(); i++) {
                                ContentType contentType = games.get(i);
                                if (i == 0) {
                                    if ("banner".equalsIgnoreCase(contentType.getTitle())) {
                                        break;
                                    }
                                }
                                if ("banner".equalsIgnoreCase(contentType.getTitle())) {
                                    games.add(0, games.remove(i));
                                    break;
                                }
                            }
                            return Observable.fromIterable(games);
                        }).flatMap(entity -> GameService.getInstance()
                                .getGamesFirstPage(String.valueOf(entity.getContent_id()))
                                .map(new ComplexContentListAttacher(entity)))
                        .map(new ComplexContentSortFlagMapper(this)),

                VideoApi.getInstance().fetchHomeAlbumList()
                        .flatMap(albumGroups -> Observable.fromIterable(albumGroups))
                        .filter(albumGroup -> !albumGroup.isBanner())
                        .map(new ComplexAlbumSortFlagMapper(this))

        ).sorted((o1, o2) -> ((ISortFlag) o1).getSortFlag() - ((ISortFlag) o2).getSortFlag())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new ComplexContentObserver(this));
    }

    /**
     * Numbers each game 0..n-1 by its list position and attaches the list to the section, mutating
     * both; an empty list leaves the section with no contents.
     */
    public static ContentType withContents(ContentType entity, List<GameEntity> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            GameEntity gameEntity = list.get(i);
            gameEntity.setPosition(i);
        }
        entity.setContents(list);
        return entity;
    }

    /**
     * Game sections use the flag -2 for the banner, which becomes a single GameBannerType row.
     * Other game flags cycle through five row styles with (index / 2) % 5 + 1; for example, 4
     * gives 3 (GameCardPresenter), 8 gives 5 (default VerticalGameAdapter) and 10 gives 1
     * (PositionGameAdapter). Album groups use (index + 1) / 2: 1–2 give 1, 3–4 give 2, up to 9–10
     * giving 5. Any other value, such as 0 or 11, falls to the compact four-per-row layout.
     */
    public final void addSection(ISortFlag sortFlag) {
        int index = sortFlag.getSortFlag();
        if (sortFlag instanceof ContentType) {
            ContentType type = (ContentType) sortFlag;
            List<GameEntity> contents = type.getContents();
            if (index == -2) {
                GameBannerType gameBannerType = new GameBannerType();
                gameBannerType.setList(contents);
                notifyAdapter(gameBannerType);
                return;
            }
            int viewType = (index / 2) % 5 + 1;
            switch (viewType) {
                case 1:
                    ArrayObjectAdapter adapter3 = new ArrayObjectAdapter(new PositionGameAdapter());
                    // Game row headers have an empty title and only the section's title icon.
                    LabeledTrackInfo mCurrentBean5 = new LabeledTrackInfo("", type.getTitle_icon());
                    // The row is added to the root adapter before its items are filled in; the
                    // ListRow keeps the same inner adapter, so the later addAll still shows up in
                    // that row.
                    notifyAdapter(new ListRow(mCurrentBean5, adapter3));
                    adapter3.addAll(0, contents);
                    break;
                case 2:
                    ArrayObjectAdapter adapter2 = new ArrayObjectAdapter(new CommonGameAdapter());
                    LabeledTrackInfo mCurrentBean2 = new LabeledTrackInfo("", type.getTitle_icon());
                    notifyAdapter(new ListRow(mCurrentBean2, adapter2));
                    adapter2.addAll(0, contents);
                    break;
                case 3:
                    ArrayObjectAdapter adapter4 = new ArrayObjectAdapter(new GameCardPresenter());
                    LabeledTrackInfo mCurrentBean = new LabeledTrackInfo("", type.getTitle_icon());
                    notifyAdapter(new ListRow(mCurrentBean, adapter4));
                    adapter4.addAll(0, contents);
                    break;
                case 4:
                    ArrayObjectAdapter adapter5 = new ArrayObjectAdapter(new GameCardPresenterB());
                    LabeledTrackInfo mCurrentBean1 = new LabeledTrackInfo("", type.getTitle_icon());
                    notifyAdapter(new ListRow(mCurrentBean1, adapter5));
                    adapter5.addAll(0, contents);
                    break;
                default:
                    ArrayObjectAdapter adapter1 = new ArrayObjectAdapter(new VerticalGameAdapter());
                    LabeledTrackInfo mCurrentBean3 = new LabeledTrackInfo("", type.getTitle_icon());
                    notifyAdapter(new ListRow(mCurrentBean3, adapter1));
                    adapter1.addAll(0, contents);
            }
        } else if (sortFlag instanceof AlbumGroup) {
            AlbumGroup group = (AlbumGroup) sortFlag;
            int viewType = (index + 1) / 2;
            if (viewType == 1) {
                ArrayObjectAdapter adapter = new ArrayObjectAdapter(new AlbumTypeAdapter());
                // Album row headers also carry the group ID, with an empty title and the group
                // icon.
                LabeledTrackInfo mCurrentBean = new LabeledTrackInfo(group.getId(), "", group.getIcon());
                notifyAdapter(new ListRow(mCurrentBean, adapter));
                adapter.addAll(0, group.getData());
            } else if (viewType == 2) {
                ArrayObjectAdapter adapter2 = new ArrayObjectAdapter(new AlbumTallAdapter());
                LabeledTrackInfo mCurrentBean2 = new LabeledTrackInfo(group.getId(), "", group.getIcon());
                notifyAdapter(new ListRow(mCurrentBean2, adapter2));
                // When the album list is not empty, the first album is marked to show a large
                // image.
                if (!group.getData().isEmpty()) group.getData().get(0).setBigImg(true);
                adapter2.addAll(0, group.getData());
            } else if (viewType == 3) {
                ArrayObjectAdapter adapter3 = new ArrayObjectAdapter(new AlbumFullAdapter());
                LabeledTrackInfo mCurrentBean3 = new LabeledTrackInfo(group.getId(), "", group.getIcon());
                notifyAdapter(new ListRow(mCurrentBean3, adapter3));
                adapter3.addAll(0, group.getData());
            } else if (viewType == 4) {
                // Only groups of type "2" have all their albums marked as audio before the poster
                // row is built.
                if ("2".equals(group.getType())) {
                    for (AlbumGroup.AlbumEntity albumEntity : group.getData()) {
                        albumEntity.setAudio(true);
                    }
                }
                ArrayObjectAdapter adapter4 = new ArrayObjectAdapter(new AlbumPosterAdapter());
                LabeledTrackInfo mCurrentBean4 = new LabeledTrackInfo(group.getId(), "", group.getIcon());
                notifyAdapter(new ListRow(mCurrentBean4, adapter4));
                if (!group.getData().isEmpty()) group.getData().get(0).setBigImg(true);
                adapter4.addAll(0, group.getData());
            } else if (viewType == 5) {
                // Only groups of type "3" have all their albums marked as IP items before the row
                // is built.
                if ("3".equals(group.getType())) {
                    for (AlbumGroup.AlbumEntity albumEntity : group.getData()) {
                        albumEntity.setIp(true);
                    }
                }
                ArrayObjectAdapter adapter5 = new ArrayObjectAdapter(new AlbumIpAdapter());
                LabeledTrackInfo mCurrentBean5 = new LabeledTrackInfo(group.getId(), "", group.getIcon());
                notifyAdapter(new ListRow(mCurrentBean5, adapter5));
                adapter5.addAll(0, group.getData());
            } else {
                int countOfLine = 4;
                List<AlbumGroup.AlbumEntity> contents = group.getData();

                // Split the albums into rows of four; only the first row gets a header
                int rowIndex = 0;
                List<List<AlbumGroup.AlbumEntity>> datas = new ArrayList<>();
                List<AlbumGroup.AlbumEntity> columnEntities = new ArrayList<>();
                for (int i = 0; i < contents.size(); i++) {
                    if (rowIndex % countOfLine == 0) {
                        columnEntities = new ArrayList<>();
                        datas.add(columnEntities);
                    }
                    columnEntities.add(contents.get(i));
                    rowIndex++;
                }
                for (int i = 0; i < datas.size(); i++) {
                    ArrayObjectAdapter adapter5 = new ArrayObjectAdapter(new AlbumCompactAdapter());
                    // Rows after the first get a null header, so the split rows appear under one
                    // heading.
                    LabeledTrackInfo mCurrentBean5 = i == 0 ? new LabeledTrackInfo(group.getId(), "", group.getIcon()) : null;
                    notifyAdapter(new ListRow(mCurrentBean5, adapter5));
                    adapter5.addAll(0, datas.get(i));
                }
            }
        }


    }


    /**
     * While the grid is computing layout, the item is not added and is not retried later. Any
     * exception from the add is printed and swallowed.
     */
    public final void notifyAdapter(Object item) {
        try {
            if (!mVerticalGridView.isComputingLayout()) {
                adapter.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

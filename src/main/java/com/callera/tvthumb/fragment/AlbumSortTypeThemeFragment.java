/*
 * Shows the theme albums of one sort category in a four-column grid and opens the theme album
 * screen on click. The id stored under "sortID" picks one AlbumGroup from the map in the
 * activity-scoped AlbumGroupViewModel. Every emission of that LiveData replaces the grid's items.
 * It matches the audio sort fragment except for the column count, item layout, adapter and click
 * target.
 */
package com.callera.tvthumb.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.callera.tvthumb.activity.ThemeAlbumActivity;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.fragment.handler.AlbumSortThemeAdapter;
import app.viewmodel.AlbumGroupViewModel;
import fragment.LazyFragment;
import app.util.RecyclerViewHelper;
import decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumSortTypeThemeFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    public FocusRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragmetn_album_sort;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void setListeners(View view) {
        recyclerView.setPadding(AutoSizeUtils.dp2px(activity, 55.0F), AutoSizeUtils.dp2px(activity, 20.0F), AutoSizeUtils.dp2px(activity, 55.0F), AutoSizeUtils.dp2px(activity, 20.0F));
        BaseQuickAdapter mAdapter = new AlbumSortThemeAdapter(this, R.layout.item_album_sort_type_theme);
        RecyclerViewHelper.setupGridLayout(this, recyclerView, mAdapter, 4);
        RecyclerViewHelper.addDecoration(recyclerView, GridSpacingDecoration.create(1, 0, AutoSizeUtils.dp2px(activity, 25.0F)));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Object albumObj = adapter.getItem(position);
            if (albumObj instanceof AlbumGroup.AlbumEntity) {
                AlbumGroup.AlbumEntity album = (AlbumGroup.AlbumEntity) albumObj;
                // Theme albums are opened by getId, whereas the audio fragment passes getAlbum_id.
                ThemeAlbumActivity.start(activity, album.getId());
            }
        });

        // Missing arguments make requireNonNull throw; a missing key reads as 0.
        long sortId = Objects.requireNonNull(getArguments()).getLong("sortID");
        AlbumGroupViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(AlbumGroupViewModel.class);
        LiveData<HashMap<Long, AlbumGroup>> liveData = viewModel.getAlbumGroupLiveData();
        liveData.observe(this, albumGroupMap -> {
            AlbumGroup group = albumGroupMap.get(sortId);
            // An absent group shows as an empty list, replacing whatever was there.
            mAdapter.setNewData(group != null ? group.getData() : new ArrayList<>());
        });
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {
    }

    public static AlbumSortTypeThemeFragment newInstance(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("sortID", id);
        AlbumSortTypeThemeFragment fragment = new AlbumSortTypeThemeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Shows the audio albums of one sort category in a five-column grid and opens the audio player for
 * a clicked album. The category id from the "sortID" argument selects one group from a map held in
 * an activity-scoped AlbumGroupViewModel. Several of these fragments can therefore share one
 * loaded map, each showing its own group. Nothing is fetched here: onDataReady stays empty, and
 * the grid changes whenever the LiveData emits.
 */
package com.callera.tvthumb.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.fragment.handler.AlbumSortAudioAdapter;
import app.viewmodel.AlbumGroupViewModel;
import fragment.LazyFragment;
import app.util.RecyclerViewHelper;
import decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumSortTypeAudioFragment extends LazyFragment {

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
        BaseQuickAdapter mAdapter = new AlbumSortAudioAdapter(this, R.layout.item_album_sort_type_audio);
        RecyclerViewHelper.setupGridLayout(this, recyclerView, mAdapter, 5);
        RecyclerViewHelper.addDecoration(recyclerView, GridSpacingDecoration.create(1, 0, AutoSizeUtils.dp2px(activity, 25.0F)));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Object albumObj = adapter.getItem(position);
            // Only AlbumEntity items react. The player gets the album_id, true, and the entity's
            // VIP-unlock flag.
            if (albumObj instanceof AlbumGroup.AlbumEntity) {
                AlbumGroup.AlbumEntity album = (AlbumGroup.AlbumEntity) albumObj;
                AudioPlayActivity.launch(activity, album.getAlbum_id(), true, album.isNeedVipUnlock());
            }
        });

        // requireNonNull throws when the fragment was built without arguments; a bundle lacking
        // the key yields 0.
        long sortId = Objects.requireNonNull(getArguments()).getLong("sortID");
        AlbumGroupViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(AlbumGroupViewModel.class);
        LiveData<HashMap<Long, AlbumGroup>> liveData = viewModel.getAlbumGroupLiveData();
        liveData.observe(this, albumGroupMap -> {
            // A category missing from the map gets an empty list, which clears any items shown
            // before.
            AlbumGroup group = albumGroupMap.get(sortId);
            mAdapter.setNewData(group != null ? group.getData() : new ArrayList<>());
        });
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    public static AlbumSortTypeAudioFragment newInstance(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("sortID", id);
        AlbumSortTypeAudioFragment fragment = new AlbumSortTypeAudioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

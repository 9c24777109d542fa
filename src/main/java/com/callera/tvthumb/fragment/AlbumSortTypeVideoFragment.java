/*
 * A lazily loaded fragment that shows a four-column grid of albums for one sort ID and opens the
 * album player when an album is clicked. The sort ID travels through the fragment arguments from
 * newInstance to setListeners. There it selects one group from a map published by an
 * activity-scoped AlbumGroupViewModel, and each new map replaces the grid's contents.
 */
package com.callera.tvthumb.fragment;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.fragment.handler.AlbumSortVideoAdapter;
import app.viewmodel.AlbumGroupViewModel;
import decoration.GridSpacingDecoration;
import app.util.RecyclerViewHelper;
import fragment.LazyFragment;

import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumSortTypeVideoFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    public FocusRecyclerView recyclerView;

    /**
     * The ID is stored under "sortID", the key setListeners reads back; a fragment created without
     * these arguments fails at requireNonNull there.
     */
    public static AlbumSortTypeVideoFragment newInstance(long sortID) {
        final Bundle bundle = new Bundle();
        bundle.putLong("sortID", sortID);
        AlbumSortTypeVideoFragment fragment = new AlbumSortTypeVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmetn_album_sort;
    }

    @Override
    public void setListeners(View view) {
        // Horizontal padding is 7 * 7.5 = 52.5 dp on each side and vertical padding is 20 dp,
        // converted to pixels for the current screen.
        recyclerView.setPadding(AutoSizeUtils.dp2px(activity, 7 * 7.5f),
                AutoSizeUtils.dp2px(activity, 20),
                AutoSizeUtils.dp2px(activity, 7 * 7.5f),
                AutoSizeUtils.dp2px(activity, 20));
        BaseQuickAdapter adapter = new AlbumSortVideoAdapter(this, R.layout.item_album_sort_type_video);
        RecyclerViewHelper.setupGridLayout(this, recyclerView, adapter, 4);
        RecyclerViewHelper.addDecoration(recyclerView, GridSpacingDecoration.create(1, 0, AutoSizeUtils.dp2px(activity, 25)));
        // Only AlbumEntity items react to a click; any other item type is ignored.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            Object object = adapter1.getItem(position);
            if (object instanceof AlbumGroup.AlbumEntity) {
                AlbumGroup.AlbumEntity item = (AlbumGroup.AlbumEntity) object;
                AlbumPlayActivity.launch(activity, item.getAlbum_id(), true, item.isNeedVipUnlock());
            }
        });
        long sortID = Objects.requireNonNull(getArguments()).getLong("sortID");
        // The view model is scoped to the activity, so every fragment of the same activity
        // observes the same map instance; observing with this fragment as owner stops updates when
        // it is destroyed.
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(AlbumGroupViewModel.class).getAlbumGroupLiveData().observe(this, albumGroupMap -> {
            AlbumGroup albumGroup = albumGroupMap.get(sortID);
            // When the map has no group for this sort ID, an empty list clears the grid instead of
            // keeping stale items.
            adapter.setNewData(albumGroup != null ? albumGroup.getData() : new ArrayList<>());
        });
    }

    @Override
    public void onDataReady(Bundle state) {

    }
}

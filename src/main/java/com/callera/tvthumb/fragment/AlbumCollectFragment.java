/*
 * Shows the signed-in user's favourite albums of one type in a four-column grid, with an empty
 * placeholder when there are none. setListeners requires login, or it finishes the activity. After
 * that it reads the user id, builds the adapter and wires play and delete clicks. It also observes
 * the activity-scoped HomeViewModel through two observer objects that receive this fragment.
 * onDataReady pushes the "type" argument into that view model's page. loadAlbums fetches every
 * favourite, keeps the requested type and shows the result or the placeholder.
 */
package com.callera.tvthumb.fragment;

import androidx.lifecycle.ViewModelProvider;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.adapter.AlbumCollectAdapter;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.view.focus.FocusRecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import app.net.api.VideoApi;
import app.fragment.handler.AlbumCollectSelectObserver;
import app.fragment.handler.AlbumCollectTipsObserver;
import app.dialog.LoginChecker;
import app.viewmodel.HomeViewModel;
import fragment.LazyFragment;
import api.SchedulerTransformers;
import app.util.RecyclerViewHelper;
import decoration.GridSpacingDecoration;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 收藏专辑列表
 */
public class AlbumCollectFragment extends LazyFragment
{

    @BindView(R.id.vGridView) public FocusRecyclerView vGridView;
    @BindView(R.id.ll_empty) public View llEmpty;
    @BindView(R.id.tv_empty_tips) public TextView tvTips;

    /**
     * Null until setListeners gets past the login check; onDataReady relies on that null.
     */
    public AlbumCollectAdapter adapter;
    /**
     * Read from the stored access token and sent as a string when removing a favourite.
     */
    public int userId;

    /**
     * With no "type" argument, onDataReady never sets the page.
     */
    public static AlbumCollectFragment newInstance()
    {
        return new AlbumCollectFragment();
    }

    /**
     * For hosts that do not pick the page themselves: once the data is ready the shared page is
     * set to this album type (1 video, 2 audio), which loads it.
     */
    public static AlbumCollectFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AlbumCollectFragment fragment = new AlbumCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_album_collect;
    }

    @Override
    public void initView(View rootView)
    {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setListeners(View rootView)
    {
        // On a failed login check the activity finishes and the method returns before the adapter
        // exists.
        if (!LoginChecker.checkLogin(activity, true, null))
        {
            finishActivity();
            return;
        }
        AccessTokenResp resp = AccessTokenResp.getAccessTokenResp();
        // Throws NullPointerException with this message if no token is stored, even after the
        // login check passed.
        Objects.requireNonNull(resp, "用户信息为空，不能收藏");
        userId = resp.getUser_id();
        // The provider is scoped to the activity, so this fragment shares one HomeViewModel with
        // others in that activity.
        final HomeViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                .get(HomeViewModel.class);
        viewModel.pageLiveData.observe(this, new AlbumCollectTipsObserver(this));
        adapter = new AlbumCollectAdapter(R.layout.item_collect_album);
        adapter.openLoadAnimation(2);
        adapter.setOnItemClickListener((adapter, view, position) ->
        {
            AlbumDetails data = (AlbumDetails) adapter.getItem(position);
            String album_id = "" + data.getId();
            // Items that are neither video nor music are ignored.
            if (data.isVideo())
            {
                AlbumPlayActivity.launch(activity, album_id, false, true);
            }
            else if (data.isMusic())
            {
                AudioPlayActivity.launch(activity, album_id, false, true);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            AlbumDetails item = (AlbumDetails) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete)
            {
                // The Boolean result is not inspected. On success the item is found again with
                // indexOf instead of the clicked position, because the list may have changed while
                // the request ran. If the item is already gone, index is -1 and nothing is
                // removed.
                VideoApi.getInstance()
                        .toggleCollect(item.getId(), String.valueOf(userId), 1)
                        .compose(SchedulerTransformers.ioToMain())
                        .subscribe(new RxObserver<Boolean>(activity, false)
                        {
                            @Override
                            public void onSuccess(Boolean aBoolean)
                            {
                                int index = AlbumCollectFragment.this.adapter.getData().indexOf(item);
                                if (index >= 0)
                                {
                                    AlbumCollectFragment.this.adapter.remove(index);
                                }
                            }
                        });
            }
        });
        viewModel.selectedIndexLiveData.observe(this, new AlbumCollectSelectObserver(this));
        // The grid has four columns.
        RecyclerViewHelper.setupGridLayoutWithSpan(this, vGridView, adapter, 4,
                1, false);
        // Both spacings are given in dp and converted to pixels for the current screen.
        RecyclerViewHelper.addDecoration(vGridView,
                GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(
                        activity, 5), AutoSizeUtils.dp2px(activity, 11.5f)));
    }

    @Override
    public void onDataReady(Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        // The page is set only when login succeeded, so the adapter exists, and a type was passed.
        // For example, newInstance(2) leads to setPage(2).
        if (adapter != null && args != null && args.containsKey("type"))
        {
            new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                    .get(HomeViewModel.class).setPage(args.getInt("type"));
        }
    }

    public final void loadAlbums(int type)
    {
        // The full favourites list is flattened and filtered by comparing the type as a string.
        // For type 1, only items whose getType() is "1" are kept, then they are collected back
        // into one list.
        VideoApi.getInstance().fetchFavoriteAlbums()
                .flatMap(Observable::fromIterable)
                .filter(albumDetails -> String.valueOf(type).equals(albumDetails.getType()))
                .toList().toObservable()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumDetails>>(activity, false)
                {
                    @Override
                    public void onSuccess(List<AlbumDetails> albumCollects)
                    {
                        // On an empty result the adapter is not cleared, so earlier items stay in
                        // it but the grid is hidden; INVISIBLE keeps its layout space.
                        if (ObjectUtils.isEmpty(albumCollects))
                        {
                            llEmpty.setVisibility(View.VISIBLE);
                            vGridView.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            llEmpty.setVisibility(View.INVISIBLE);
                            vGridView.setVisibility(View.VISIBLE);
                            AlbumCollectFragment.this.adapter.setNewData(albumCollects);
                        }
                    }
                });
    }
}

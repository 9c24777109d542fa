/*
 * Shows the user's album play history in a four-column grid, filtered by type, with replay and
 * delete actions. setListeners stops early without a login. Otherwise it wires the adapter and
 * observes two LiveData values of a HomeViewModel shared across the host activity. loadHistory
 * reads the stored records, keeps one type, and shows either the grid or the empty view.
 * onDataReady only sets the shared page from the "type" argument.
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
import com.callera.tvthumb.adapter.AlbumHistoryAdapter;
import com.callera.tvthumb.bean.AlbumHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.view.focus.FocusRecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import app.fragment.handler.AlbumHistoryTipsObserver;
import app.fragment.handler.AlbumHistoryStateConsumer;
import app.dialog.LoginChecker;
import app.viewmodel.HomeViewModel;
import fragment.LazyFragment;
import app.util.RecyclerViewHelper;
import decoration.GridSpacingDecoration;
import api.SchedulerTransformers;
import app.db.HistoryHelper;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumHistoryFragment extends LazyFragment {
    @BindView(R.id.vGridView)
    public FocusRecyclerView vGridView;
    @BindView(R.id.ll_empty)
    public View llEmpty;
    @BindView(R.id.tv_empty_tips)
    public TextView tvTips;

    public AlbumHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_history;
    }

    @Override
    public void initView(View view) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setListeners(View view) {
        // Without a login the host activity is finished and the method returns early, leaving
        // adapter null. onDataReady then sees that null and does not set the page.
        if (!LoginChecker.checkLogin(activity, true, null)) {
            finishActivity();
            return;
        }
        // Scoped to the activity, so every fragment in it that uses this provider gets the same
        // HomeViewModel and shares its page and selected-index values.
        HomeViewModel homeViewMode = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()
        ).get(HomeViewModel.class);
        homeViewMode.pageLiveData.observe(this, new AlbumHistoryTipsObserver(this));
        adapter = new AlbumHistoryAdapter(R.layout.item_collect_album);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Type 1 opens the video player and type 2 the audio player, each given the album id as a
        // string plus false and true. Any other type does nothing.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            AlbumHistory collection = (AlbumHistory) adapter.getItem(position);
            String id = "" + collection.getAlbumId();
            if (collection.getType() == 1) {
                AlbumPlayActivity.launch(activity, id, false, true);
            } else if (collection.getType() == 2) {
                AudioPlayActivity.launch(activity, id, false, true);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            AlbumHistory collection = (AlbumHistory) adapter.getItem(position);
            if (view1.getId() == R.id.iv_delete) {
                // The tapped record is deleted, then the row leaves the list
                // at once, without waiting for a reload.
                HistoryHelper.deleteAlbumHistory(collection);
                AlbumHistoryFragment.this.adapter.remove(position);
            }
        });
        homeViewMode.selectedIndexLiveData.observe(this, new AlbumHistoryStateConsumer(this, homeViewMode));
        RecyclerViewHelper.setupGridLayoutWithSpan(this, vGridView, adapter, 4, 1, false);
        // The spacings of 5 dp and 11.5 dp are converted to pixels for the current screen.
        RecyclerViewHelper.addDecoration(vGridView, GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(activity, 5.0F), AutoSizeUtils.dp2px(activity, 11.5F)));
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are absent when the fragment comes from the no-argument newInstance; in that
        // case this fragment does not set the page.
        if (adapter != null && args != null && args.containsKey("type")) {
            new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                    .get(HomeViewModel.class).setPage(args.getInt("type"));
        }
    }

    public final void loadHistory(int musicType) {
        // Each emission is one full read of all histories, kept only where the type equals
        // musicType. For example, musicType 2 keeps just the audio records. The read and filter
        // sit upstream of the ioToMain transformer.
        Observable.just("history")
                .map((s) -> HistoryHelper.getAlbumHistories())
                .flatMap(Observable::fromIterable)
                .filter((collectionMusic) -> collectionMusic.getType() == musicType)
                .toList()
                .toObservable()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumHistory>>(activity, false) {
                    @Override
                    public void onSuccess(List<AlbumHistory> historyList) {
                        // A null or empty list shows the empty view and makes the grid INVISIBLE,
                        // which keeps its layout space. The adapter keeps its earlier items in
                        // that case.
                        if (ObjectUtils.isEmpty(historyList)) {
                            llEmpty.setVisibility(View.VISIBLE);
                            vGridView.setVisibility(View.INVISIBLE);
                        } else {
                            llEmpty.setVisibility(View.INVISIBLE);
                            vGridView.setVisibility(View.VISIBLE);
                            getAdapter(AlbumHistoryFragment.this).setNewData(historyList);
                        }
                    }
                });
    }

    public static AlbumHistoryFragment newInstance() {
        return new AlbumHistoryFragment();
    }

    /**
     * For hosts that do not pick the page themselves: once the data is ready the shared page is
     * set to this type (1 video, 2 audio), which loads its history.
     */
    public static AlbumHistoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AlbumHistoryFragment fragment = new AlbumHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These static accessors expose visibility, the adapter and history loading to code outside
     * the instance.
     */
    public static boolean isFragmentReady(AlbumHistoryFragment input) {
        return input.isRealVisibleToUser();
    }

    public static AlbumHistoryAdapter getAdapter(AlbumHistoryFragment input) {
        return input.adapter;
    }

    public static void loadHistoryOf(AlbumHistoryFragment input, int musicType) {
        input.loadHistory(musicType);
    }
}

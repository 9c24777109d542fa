/*
 * Shows the games the user has played in a four-column grid, with a delete button on each item
 * that removes the entry from the local history database and from the grid. initView checks login,
 * builds the adapter and subscribes HistoryDataObserver to the view model's refresh events.
 * initData subscribes to the history LiveData, which switches between the empty-tips panel and the
 * grid and hands non-empty lists to the adapter. Both paths reach one CollectViewModel because
 * they use the same store owner.
 */
package com.callera.tvthumb.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.callera.tvthumb.adapter.GameEntityAdapter;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import modules.app.core.db.ActReceiveHistoryDb;
import modules.app.core.fragment.HistoryDataObserver;
import app.dialog.LoginChecker;
import app.dialog.GameLauncher;
import modules.app.core.viewmodel.CollectViewModel;
import decoration.GridSpacingDecoration;
import modules.common.base.fragment.BaseFragment;
import app.util.RecyclerViewHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GameHistoryFragment extends BaseFragment {

    @BindView(R.id.vGridView)
    public FocusRecyclerView vGridView;
    @BindView(R.id.ll_empty)
    public View llEmpty;
    @BindView(R.id.tv_empty_tips)
    public TextView tvTips;

    public GameEntityAdapter adapter;

    public static GameEntityAdapter getAdapter(GameHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static GameHistoryFragment newInstance() {
        return new GameHistoryFragment();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView(View mRootView) {
        // Without a login the fragment goes back and returns before any adapter or observer setup.
        if (!LoginChecker.checkLogin(context, true, null)) {
            back();
            return;
        }
        //获取ViewModel
        ViewModelProvider viewModelProvider = new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory());
        CollectViewModel collectViewModel = viewModelProvider.get(CollectViewModel.class);

        tvTips.setText("您还没有玩过的游戏哦");
        adapter = new GameEntityAdapter(R.layout.item_game_edit);
        adapter.setDeleteMode(false);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GameEntity game = (GameEntity) adapter.getItem(position);
            GameLauncher.launchGame(context, game);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GameEntity entity = (GameEntity) adapter.getItem(position);
            int id = view.getId();
            // Only the delete button is handled: the entry is removed from the history database
            // first and then from the adapter at that position, so the grid matches storage;
            // this.adapter names the field because the lambda parameter adapter shadows it.
            if (id == R.id.iv_delete) {
                ActReceiveHistoryDb.delete(entity);
                this.adapter.remove(position);
            }

        });
        // Refresh events reach HistoryDataObserver, which is given both this fragment and the view
        // model.
        collectViewModel.refreshLiveData.observe(this, new HistoryDataObserver(this, collectViewModel));
        RecyclerViewHelper.setupGridLayoutWithSpan(this, vGridView, adapter, 4, 1, false);
        RecyclerViewHelper.addDecoration(vGridView, GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(context, 5),AutoSizeUtils.dp2px(context, 11.5f)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        observeHistory();
    }

    @Override
    public void initListener(View mRootView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_history;
    }

    /**
     * Shows the empty panel and hides the grid when the adapter has no items, and does the reverse
     * otherwise; INVISIBLE keeps the grid's layout space so nothing shifts.
     */
    public void updateEmptyView() {
        if (ObjectUtils.isEmpty(adapter.getData())) {
            llEmpty.setVisibility(View.VISIBLE);
            vGridView.setVisibility(View.INVISIBLE);
        } else {
            llEmpty.setVisibility(View.INVISIBLE);
            vGridView.setVisibility(View.VISIBLE);
        }
    }

    public final void observeHistory() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory());
        CollectViewModel collectViewModel = viewModelProvider.get(CollectViewModel.class);
        // An empty or null list only toggles visibility and leaves the adapter's earlier data in
        // place; a non-empty list replaces the adapter data through setNewData.
        collectViewModel.historyLiveData.observe(this, list -> {
            if (ObjectUtils.isEmpty(list)) {
                llEmpty.setVisibility(View.VISIBLE);
                vGridView.setVisibility(View.INVISIBLE);
            } else {
                llEmpty.setVisibility(View.INVISIBLE);
                vGridView.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            }
        });
    }


}

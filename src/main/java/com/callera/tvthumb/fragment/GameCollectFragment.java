/*
 * Shows the signed-in user's favorite games in a four-column grid and launches a game when an item
 * is clicked. initView leaves right away when the login check fails; otherwise it reads the user
 * id from the stored access token, builds the adapter and subscribes CollectListObserver to the
 * view model's refresh events. Both initView and observeFavorites get the CollectViewModel through
 * the fragment's context as store owner, so they share one instance. Each onResume re-subscribes a
 * CollectDataObserver to the favorites LiveData.
 */
package com.callera.tvthumb.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.adapter.GameEntityAdapter;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import modules.app.core.fragment.CollectDataObserver;
import modules.app.core.fragment.CollectListObserver;
import app.dialog.LoginChecker;
import modules.app.core.viewmodel.CollectViewModel;
import decoration.GridSpacingDecoration;
import modules.common.base.fragment.BaseFragment;
import app.util.RecyclerViewHelper;

import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GameCollectFragment extends BaseFragment {

    @BindView(R.id.vGridView)
    public FocusRecyclerView vGridView;
    @BindView(R.id.ll_empty)
    public View llEmpty;
    @BindView(R.id.tv_empty_tips)
    public TextView tvTips;

    public GameEntityAdapter adapter;
    public long userId;

    /**
     * Lets outside classes such as the observers reach the adapter; it returns null until initView
     * has built it.
     */
    public static GameEntityAdapter getAdapter(GameCollectFragment fragment) {
        return fragment.adapter;
    }

    public static GameCollectFragment newInstance() {
        return new GameCollectFragment();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView(View mRootView) {
        // When the login check fails, the fragment goes back and skips all setup below, so adapter
        // and userId stay unset.
        if (!LoginChecker.checkLogin(context, true, null)) {
            back();
            return;
        }
        AccessTokenResp accessTokenResp = AccessTokenResp.getAccessTokenResp();
        // Throws NullPointerException with this message when no token is stored, so setup stops
        // here instead of failing later on a null token.
        Objects.requireNonNull(accessTokenResp, "用户信息为空，不能收藏");
        userId = accessTokenResp.getUser_id();
        //获取ViewModel
        ViewModelProvider viewModelProvider = new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory());
        // NewInstanceFactory creates CollectViewModel only on the first get for this store owner;
        // later get calls, as in observeFavorites, return the same instance.
        CollectViewModel collectViewModel = viewModelProvider.get(CollectViewModel.class);

        tvTips.setText("您还没有收藏的游戏哦");
        adapter = new GameEntityAdapter(R.layout.item_game_edit);
        adapter.setDeleteMode(false);
        // A click casts the item at the clicked position to GameEntity and hands it to
        // GameLauncher together with the context.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GameEntity game = (GameEntity) adapter.getItem(position);
            app.dialog.GameLauncher.launchGame(context, game);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GameEntity item = (GameEntity) adapter.getItem(position);
            int id = view.getId();
        });
        // Observing with this ties the refresh subscription to the fragment's lifecycle; the
        // observer receives both the fragment and the view model.
        collectViewModel.refreshLiveData.observe(this, new CollectListObserver(this, collectViewModel));
        RecyclerViewHelper.setupGridLayoutWithSpan(this, vGridView, adapter, 4, 1, false);
        // Gaps are converted from dp to pixels by AutoSizeUtils (5 dp and 11.5 dp), so the spacing
        // scales with the screen.
        RecyclerViewHelper.addDecoration(vGridView,GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(context, 5),AutoSizeUtils.dp2px(context, 11.5f)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(View mRootView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_collect;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume refreshes the favorites each time the screen comes back to the
        // foreground.
        observeFavorites();
    }
    public final void observeFavorites() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory());
        CollectViewModel collectViewModel = viewModelProvider.get(CollectViewModel.class);
        // Dropping this fragment's earlier observers first stops each resume from stacking one
        // more CollectDataObserver, which would make every update run once per past resume.
        collectViewModel.collectLiveData.removeObservers(this);
        collectViewModel.collectLiveData.observe(this, new CollectDataObserver(this));
    }
}

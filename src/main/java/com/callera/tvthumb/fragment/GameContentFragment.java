/*
 * A lazily loaded fragment that fills a leanback vertical grid with game sections only.
 * onDataReady loads the section list, moves the banner section to the front and fetches the first
 * page of each section. It then passes each section to GameContentObserver, and notifyAdapter
 * appends rows to the root adapter created in setListeners. There is no sorting step, so row order
 * follows the order in which flatMap emits results. Touch-mode and sticky-refresh handling match
 * the combined home fragment: the listener is registered in initView and removed in onDestroy.
 */
package com.callera.tvthumb.fragment;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.VerticalGridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.bean.MainMenu;
import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.domoko.thumb.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import app.net.api.GameService;
import app.fragment.handler.GameContentObserver;
import app.fragment.handler.GameContentListAttacher;
import app.home.presenter.GameRowPresenterSelector;
import fragment.LazyFragment;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import app.util.FocusScaleHelper;
import api.SchedulerTransformers;

import io.reactivex.Observable;

import java.util.List;

public class GameContentFragment extends LazyFragment implements ViewTreeObserver.OnTouchModeChangeListener {
    @BindView(R.id.vGridView)
    public VerticalGridView mVerticalGridView;
    /**
     * Created in setListeners; null before then, hence the null check in the refresh callback.
     */
    public ArrayObjectAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_content;
    }

    /**
     * Unregisters the touch-mode listener added in initView from the decor view's observer.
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
        // 1 is FOCUS_SCROLL_ITEM in touch mode; 0 is FOCUS_SCROLL_ALIGNED otherwise.
        mVerticalGridView.setFocusScrollStrategy(
                isInTouchMode ?
                        1
                        : 0
        );
        LogUtils.d("onTouchModeChanged~~~~~~isInTouchMode:" + isInTouchMode);
    }

    @OnClick({R.id.iv_search, R.id.iv_collect})
    public void onViewClicked(View view) {
        if (isStatusBarOpen()) {
            return;
        }
        // Only the search icon has a case; a click on the collect icon passes the status-bar check
        // but does nothing.
        switch (view.getId()) {
            case R.id.iv_search:
                ComplexSearchActivity.start(activity);
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setListeners(View v) {
        mVerticalGridView.setVerticalSpacing(SizeUtils.dp2px(10));
        GameRowPresenterSelector presenterSelector = new GameRowPresenterSelector();
        adapter = new ArrayObjectAdapter(presenterSelector);
        ItemBridgeAdapter adapter1 = new ItemBridgeAdapter(adapter);
        mVerticalGridView.setAdapter(adapter1);
        // Sets the initial strategy, since the listener only fires when touch mode changes.
        mVerticalGridView.setFocusScrollStrategy(
                mVerticalGridView.isInTouchMode() ?
                        1
                        : 0
        );

        // Unlike the combined fragment, focus scaling for the two icons is set up here rather than
        // in initView.
        FocusScaleHelper.createFocusHelper(new View[]{v.findViewById(R.id.iv_collect), v.findViewById(R.id.iv_search),});
    }

    public static GameContentFragment newInstance(MainMenu data) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        GameContentFragment fragment = new GameContentFragment();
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
        // The sticky subscription delivers the last posted refresh at once, and every row is then
        // marked changed so it is rebound.
        LiveEventBusCore.get().with("refresh_main_activity_data", String.class).observeSticky(this, (value) -> {
            if (adapter != null) {
                adapter.notifyArrayItemRangeChanged(0, adapter.size());
            }
        });
    }

    @Override
    public void onDataReady(Bundle state) {
        GameService.getInstance().getContentTypes()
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
                })
                .flatMap(entity -> {
                    return GameService.getInstance()
                            .getGamesFirstPage(String.valueOf(entity.getContent_id()))
                            .map(new GameContentListAttacher(entity));
                })
                .compose(SchedulerTransformers.ioToMain()).subscribe(new GameContentObserver(this));

    }

    /**
     * Sets each game's position to its list index, 0 to n-1, then stores the list on the section;
     * both objects are mutated.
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
     * Rows arriving while the grid computes layout are skipped and not retried; exceptions are
     * printed and swallowed.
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

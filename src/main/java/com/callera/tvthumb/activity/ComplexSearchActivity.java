/*
 * Runs one keyword search across three categories (games, video and music) and hands each
 * category's list to pages inside a ViewPager through LiveEventBus keys. When a category has no
 * match, or the keyword is empty, the full catalogue list that loadAllResults stored in
 * GameAlbumViewModel is posted instead. foundMap records which categories matched. The two
 * searching flags are cleared as each request completes, and once both are clear chooseDefaultTab
 * clicks the first tab that has results. Clicking a tab moves the pager and calls updateSearchTag,
 * which sets the tag icon and the empty-results tip. Search history is saved and cleared off the
 * main thread, and refreshHistory adds the history row to the app bar or removes it.
 */
package com.callera.tvthumb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.callera.tvthumb.bean.SearchHistory;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.callera.tvthumb.bean.resp.video.SearchObj2;
import com.domoko.thumb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseActivity;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlightHelper;
import api.SchedulerTransformers;
import app.db.HistoryHelper;
import app.listeners.SearchHistoryItemHandler;
import app.net.api.GameService;
import app.net.api.VideoApi;
import app.ui.adapter.MainPagerAdapter;
import app.ui.adapter2.SearchHistoryPresenter;
import app.util.FocusScaleHelper;
import app.util.TextHelper;
import app.viewmodel.GameAlbumViewModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ComplexSearchActivity extends MBaseActivity {

    @BindView(R.id.hGridViewHistory)
    public HorizontalGridView horizontalGridView;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_search_tag)
    public ImageView ivSearchTag;

    @BindView(R.id.ll_history)
    public ViewGroup llSearchHistory;
    @BindView(R.id.iv_clear_history)
    public ImageView ivClearHistory;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;


    @BindViews({R.id.btn_play, R.id.btn_look, R.id.btn_listen})
    public List<Button> tabs;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    public ArrayObjectAdapter historyAdapter;
    @BindView(R.id.tv_empty_tips)
    public TextView tvEmptyTips;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public int currentTabIndex;

    public GameAlbumViewModel searchViewModel;

    public static void start(android.app.Activity activity) {
        Intent intent = new Intent(activity, ComplexSearchActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Maps gameKey, videoKey and musicKey to whether the last search found results in that
     * category. initView seeds all three with false, so get() does not return null for them. The
     * empty tip and chooseDefaultTab both read this map.
     */
    public HashMap<String, Boolean> foundMap = new HashMap<>();

    public final String musicKey = "music";
    public final String videoKey = "video";
    public final String gameKey = "game";


    /**
     * Set to true when searchMusicAndVideo starts and back to false in its onComplete.
     * chooseDefaultTab does nothing while this or gameSearching is true, so it runs only after the
     * later of the two requests finishes.
     */
    public boolean musicSearching;

    public boolean gameSearching;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_complex_search;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initView(Bundle savedInstanceState) {
        foundMap.put(gameKey, false);
        foundMap.put(videoKey, false);
        foundMap.put(musicKey, false);

        // The view model is scoped to this activity through a NewInstanceFactory. It holds the
        // full game, music and video lists that serve as the fallback whenever a search finds
        // nothing.
        searchViewModel = new androidx.lifecycle.ViewModelProvider(fragmentActivity, new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(GameAlbumViewModel.class);


        // The history row starts hidden. refreshHistory shows it and attaches it to the app bar
        // only when at least one saved entry exists.
        llSearchHistory.setVisibility(View.GONE);

        historyAdapter = new ArrayObjectAdapter(new SearchHistoryPresenter());
        SearchHistoryItemHandler itemHandler = new SearchHistoryItemHandler(this, historyAdapter);
        horizontalGridView.setAdapter(itemHandler);
        horizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        // The 11 dp item spacing is converted to pixels through AutoSizeUtils so it scales with
        // the screen.
        horizontalGridView.setHorizontalSpacing(AutoSizeUtils.dp2px(fragmentActivity, 11));
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemHandler, 3, false);

        // Runs a search with whatever the field holds at this point. An empty field takes the
        // reset branch, which posts the view model's current lists; these may still be null if the
        // full lists have not loaded yet.
        search(TextHelper.getTrimmedText(editSearch));
        KeyboardUtils.hideSoftInput(editSearch);

        // Tab listeners and the pager adapter are set up here, after the first search call. Any
        // tab click triggered by that search's callbacks therefore finds the pager ready.
        setupTabs();
        editSearch.requestFocus();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtils.dTag(TAG, "dispatchKeyEvent~~~ACTION_DOWN  key:" + event.getKeyCode() + " CurrentFocus:" + getWindow().getCurrentFocus());
        } else {
            LogUtils.dTag(TAG, "dispatchKeyEvent~~~ ACTION_UP key:" + event.getKeyCode() + " CurrentFocus:" + getWindow().getCurrentFocus());
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A non-empty keyword starts both network searches and then saves the keyword to history. An
     * empty keyword skips the network, marks every category as not found, and reposts the full
     * lists, so the pages go back to showing everything. In that case no history entry is written.
     */
    public final void search(String keyword) {
        boolean textEmpty = TextUtils.isEmpty(keyword);
        if (textEmpty) {//关键字为空显示全部
            foundMap.put(gameKey, false);
            foundMap.put(musicKey, false);
            foundMap.put(videoKey, false);
            LiveEventBusCore.get().with("complex_search_game_result", List.class).post(searchViewModel.getGameListLiveData().getValue());
            LiveEventBusCore.get().with("complex_search_music_result", List.class).post(searchViewModel.getAlbumListLiveData().getValue());
            LiveEventBusCore.get().with("complex_search_video_result", List.class).post(searchViewModel.getVipAlbumListLiveData().getValue());
            // With the text empty, updateSearchTag hides the empty tip whatever the map holds.
            updateSearchTag(false);
            return;
        } else {
            searchMusicAndVideo(keyword);
            searchGame(keyword);
        }
        if (!TextUtils.isEmpty(keyword)) {
            Observable.just(keyword)
                    .map(content -> {
                        // Saving runs inside map so that, after the ioToMain compose, the database
                        // write runs on the IO scheduler. refreshHistory then runs on the main
                        // thread, so the new keyword appears in the history row.
                        SearchHistory searchHistory = new SearchHistory(null, content);
                        HistoryHelper.saveSearchHistory(searchHistory);
                        return true;
                    })
                    .compose(SchedulerTransformers.ioToMain())
                    .as(RxLife.as(this))
                    .subscribe(o -> refreshHistory(), Throwable::printStackTrace);
        }
    }

    public final void searchMusicAndVideo(String keyword) {
        musicSearching = true;
        VideoApi.getInstance()
                .searchAlbumByCode(keyword)
                .compose(SchedulerTransformers.ioToMain())
                .doOnSubscribe(disposable -> {
                    foundMap.put(musicKey, false);
                    foundMap.put(videoKey, false);
                })
                .subscribe(new RxObserver<SearchObj2>(fragmentActivity, false) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The empty tip shows only when the field has text and no category in
                        // foundMap is true. For example, with game true and video and music false,
                        // the tip stays hidden. The game entry may still hold its earlier value if
                        // the game search has not finished yet.
                        tvEmptyTips.setVisibility(
                                ObjectUtils.isNotEmpty(TextHelper.getTrimmedText(editSearch))
                                        && !ComplexSearchActivity.this.foundMap.containsValue(true)
                                        ? View.VISIBLE : View.GONE);
                        musicSearching = false;
                        chooseDefaultTab();
                    }

                    @Override
                    public void onSuccess(SearchObj2 searchObj2) {

                        // A category counts as found only when the keyword is non-empty and the
                        // response flag is set. The same test picks which list is posted below.
                        foundMap.put(musicKey, ObjectUtils.isNotEmpty(keyword) && searchObj2.isFindMusic());
                        foundMap.put(videoKey, ObjectUtils.isNotEmpty(keyword) && searchObj2.isFindVideo());

                        if (ObjectUtils.isNotEmpty(keyword) && searchObj2.isFindMusic()) {
                            LiveEventBusCore.get().with("complex_search_music_result", List.class).post(searchObj2.getMusic());
                        } else {
                            // With no music match, the full music list is posted, so the music
                            // page still has content.
                            LiveEventBusCore.get().with("complex_search_music_result", List.class).post(searchViewModel.getAlbumListLiveData().getValue());
                        }

                        if (ObjectUtils.isNotEmpty(keyword) && searchObj2.isFindVideo()) {
                            LiveEventBusCore.get().with("complex_search_video_result", List.class).post(searchObj2.getVideo());
                        } else {
                            LiveEventBusCore.get().with("complex_search_video_result", List.class).post(searchViewModel.getVipAlbumListLiveData().getValue());
                        }
                    }

                    @Override
                    public void showError(int code, String msg) {
                        // On error both categories are marked not found and the full lists are
                        // posted, so the pages fall back to the catalogue.
                        foundMap.put(musicKey, false);
                        foundMap.put(videoKey, false);
                        LiveEventBusCore.get().with("complex_search_music_result", List.class).post(searchViewModel.getAlbumListLiveData().getValue());
                        LiveEventBusCore.get().with("complex_search_video_result", List.class).post(searchViewModel.getVipAlbumListLiveData().getValue());
                    }
                });

    }

    public final void searchGame(String keyword) {
        // Same pattern as searchMusicAndVideo. gameSearching is set here and cleared in
        // onComplete, then chooseDefaultTab is tried.
        gameSearching = true;
        GameService.getInstance().getGamesByType(keyword)
                .compose(SchedulerTransformers.ioToMain())
                .doOnSubscribe(disposable -> foundMap.put(gameKey, false))
                .subscribe(new RxObserver<List<GameEntity>>(fragmentActivity, false) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        tvEmptyTips.setVisibility(
                                ObjectUtils.isNotEmpty(TextHelper.getTrimmedText(editSearch))
                                        && !ComplexSearchActivity.this.foundMap.containsValue(true)
                                        ? View.VISIBLE : View.GONE);
                        gameSearching = false;
                        chooseDefaultTab();
                    }

                    @Override
                    public void onSuccess(List<GameEntity> gameEntities) {

                        // Counts as found only when the keyword is non-empty and the returned list
                        // is not empty. An empty list falls back to the full game list.
                        foundMap.put(gameKey, ObjectUtils.isNotEmpty(keyword) && ObjectUtils.isNotEmpty(gameEntities));

                        if (ObjectUtils.isNotEmpty(keyword) && ObjectUtils.isNotEmpty(gameEntities)) {
                            LiveEventBusCore.get().with("complex_search_game_result", List.class).post(gameEntities);
                        } else {
                            LiveEventBusCore.get().with("complex_search_game_result", List.class).post(searchViewModel.getGameListLiveData().getValue());
                        }
                    }

                    @Override
                    public void showError(int code, String msg) {
                        foundMap.put(gameKey, false);
                        LiveEventBusCore.get().with("complex_search_game_result", List.class).post(searchViewModel.getGameListLiveData().getValue());
                    }
                });

    }

    /**
     * Chooses between two icons based on isFound, and recomputes the empty tip from the text field
     * and the whole of foundMap, not from isFound.
     */
    public final void updateSearchTag(boolean isFound) {
        ivSearchTag.setImageResource(isFound ? R.drawable.wntj : R.drawable.cnxh);
        tvEmptyTips.setVisibility(
                ObjectUtils.isNotEmpty(TextHelper.getTrimmedText(editSearch))
                        && !foundMap.containsValue(true)
                        ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen is paused.
        KeyboardUtils.hideSoftInput(editSearch);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshHistory();
        // The full lists fetched here are stored in the view model first, and only then posted.
        // Later fallbacks read them back from the view model.
        loadAllResults();

        FocusScaleHelper.createFocusHelper(
                findViewById(R.id.iv_back),
                findViewById(R.id.edit_search),
                findViewById(R.id.iv_search),
                findViewById(R.id.iv_clear_history)
        ).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Pressing down from the search field or the search button goes to the
                // clear-history button while it is shown, and otherwise to tab_layout. The target
                // is chosen at the moment focus arrives.
                if (hasFocus && (v.getId() == R.id.edit_search || v.getId() == R.id.iv_search)) {
                    if (ivClearHistory.isShown()) {
                        v.setNextFocusDownId(R.id.iv_clear_history);
                    } else {
                        v.setNextFocusDownId(R.id.tab_layout);
                    }
                }
            }
        });
    }

    public final void loadAllResults() {

        GameService.getInstance()
                .getAllGames()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<GameEntity>>(fragmentActivity, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(List<GameEntity> gameEntities) {
                        // The list is stored in the view model before it is posted. The value
                        // posted is the view model's copy, which is the same one that searches
                        // fall back to later.
                        searchViewModel.postGameList(gameEntities);
                        LiveEventBusCore.get().with("complex_search_game_result", List.class).post(searchViewModel.getGameListLiveData().getValue());
                    }

                    // Errors are ignored. In that case the fallback value in the view model stays
                    // at whatever it held before.
                    @Override
                    public void showError(int errorCode, String errorMessage) {

                    }
                });

        VideoApi.getInstance()
                .fetchMusicAlbums()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumDetails>>(fragmentActivity, false) {
                    @Override
                    public void onSuccess(List<AlbumDetails> appListResp) {
                        searchViewModel.postAlbumList(appListResp);
                        LiveEventBusCore.get().with("complex_search_music_result", List.class).post(searchViewModel.getAlbumListLiveData().getValue());
                    }

                    @Override
                    public void showError(int errorCode, String errorMessage) {

                    }
                });
        VideoApi.getInstance()
                .fetchVideoAlbums()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumDetails>>(fragmentActivity, false) {
                    @Override
                    public void onSuccess(List<AlbumDetails> appListResp) {
                        searchViewModel.postVipAlbumList(appListResp);
                        LiveEventBusCore.get().with("complex_search_video_result", List.class).post(searchViewModel.getVipAlbumListLiveData().getValue());
                    }

                    @Override
                    public void showError(int errorCode, String errorMessage) {

                    }
                });

        // Called with false: the tag shows the not-found icon until a tab click updates it.
        updateSearchTag(false);

    }

    @OnClick({R.id.iv_back, R.id.iv_clear_history, R.id.iv_search})
    public void onViewClicked(View view) {
        // Repeated clicks that arrive too quickly are dropped before any action runs.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_clear_history:
                clearHistory();
                break;
            case R.id.iv_search:
                // The trimmed text is used. A field holding only spaces takes the empty-keyword
                // reset path in search.
                String keyword1 = TextHelper.getTrimmedText(editSearch);
                search(keyword1);
                KeyboardUtils.hideSoftInput(editSearch);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The history delete runs on the IO scheduler, and refreshHistory then finds no entries and
     * detaches the history row from the app bar.
     */
    private void clearHistory() {
        //清空所有历史
        Observable.just("clear")
                .map(s -> {
                    HistoryHelper.clearSearchHistory();
                    return true;
                })
                .compose(SchedulerTransformers.ioToMain())
                .as(RxLife.as(this))
                .subscribe(o -> refreshHistory(), Throwable::printStackTrace);
    }


    public final void setupTabs() {

        // Tabs follow the order given in BindViews. btn_play maps to page 0 and games, btn_look to
        // page 1 and video, and btn_listen to page 2 and music.
        for (Button button : tabs) {
            button.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    FocusScaleHelper.animateFocus(v, hasFocus);

                    if (hasFocus) {
                        // Focus alone selects a tab. Moving the D-pad across the tabs clicks each
                        // one in turn, which switches pages without pressing OK.
                        v.performClick();
                    }
                }
            });

            button.setOnClickListener(v -> {
                for (Button but : tabs) {
                    // Every tab is deselected first so that exactly one tab carries the selected
                    // state.
                    but.setSelected(false);
                }
                v.setSelected(true);
                int id = v.getId();
                Boolean isFound = null;
                switch (id) {
                    case R.id.btn_play:
                        currentTabIndex = 0;
                        isFound = foundMap.get(gameKey);
                        break;
                    case R.id.btn_look:
                        currentTabIndex = 1;
                        isFound = foundMap.get(videoKey);
                        break;
                    case R.id.btn_listen:
                        currentTabIndex = 2;
                        isFound = foundMap.get(musicKey);
                        break;
                    default:
                        break;
                }
                // The page changes only when the index changes. The tag is always updated.
                if (currentTabIndex != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(currentTabIndex, false);
                }
                // A missing map entry counts as not found.
                updateSearchTag(isFound != null && isFound);
                // Choosing a tab collapses the app bar so the page content gets the space.
                appBarLayout.setExpanded(false);

            });

            button.setOnKeyListener(new android.view.View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            appBarLayout.setExpanded(true, true);
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            appBarLayout.setExpanded(false, true);
                        }
                    }
                    // Returning false lets the key keep its normal focus movement. The listener
                    // only expands the app bar on up and collapses it on down.
                    return false;
                }
            });

        }

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
    }

    //搜索全部结束后，选中第一个有结果的tab，都没有结果则选中游戏tab
    public final void chooseDefaultTab() {
        // Runs only after both searches have finished. Categories are checked in the order game,
        // video, music, and the first one found is clicked. For example, with game false and both
        // video and music true, btn_look is clicked. If none matched, btn_play is used.
        if (!gameSearching && !musicSearching) {
            View defaultView = null;
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    Boolean result = foundMap.get(gameKey);
                    if (result != null && result) {
                        defaultView = findViewById(R.id.btn_play);
                        break;
                    }
                } else if (i == 1) {
                    Boolean result = foundMap.get(videoKey);
                    if (result != null && result) {
                        defaultView = findViewById(R.id.btn_look);
                        break;
                    }
                } else {
                    Boolean result = foundMap.get(musicKey);
                    if (result != null && result) {
                        defaultView = findViewById(R.id.btn_listen);
                        break;
                    }
                }
            }
            if (null == defaultView) {
                defaultView = findViewById(R.id.btn_play);
            }
            // performClick runs the tab's click listener, which sets currentTabIndex, moves the
            // pager and updates the tag.
            defaultView.performClick();
        }
    }

    public final void refreshHistory() {

        // Passes 10 to HistoryHelper, then drops entries whose content is null or blank, so fewer
        // than 10 may be shown. The query runs on the IO scheduler.
        Observable.just("search_history")
                .map(s -> HistoryHelper.getSearchHistories(10))
                .flatMap(Observable::fromIterable)
                .filter(searchHistory -> searchHistory.getContent() != null && searchHistory.getContent().trim().length() > 0)
                .toList()
                .toObservable()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<SearchHistory>>(fragmentActivity, false) {
                    @Override
                    public void onSuccess(List<SearchHistory> searchHistories) {
                        historyAdapter.clear();
                        // The adapter is replaced entirely, so deleted entries disappear and new
                        // ones are picked up.
                        historyAdapter.addAll(0, searchHistories);
                        llSearchHistory.setVisibility(historyAdapter != null && historyAdapter.size() > 0 ? View.VISIBLE : View.GONE);

                        // indexOfChild returns -1 when the row is not in the app bar. This check
                        // stops the row from being added twice or removed when it is already
                        // absent.
                        int position = appBarLayout.indexOfChild(llSearchHistory);
                        if (llSearchHistory.getVisibility() == View.VISIBLE) {
                            //把历史记录添加到顶部
                            if (position == -1) {
                                appBarLayout.addView(llSearchHistory, 0);
                            }
                        } else {
                            //没有历史记录把它移除！
                            if (position != -1) {
                                appBarLayout.removeView(llSearchHistory);
                            }
                        }
                    }
                });

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action with no event, or with a key-down event, starts the search. Any
                // other editor action returns false and does nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Same steps as the search button: trim the text, search, then hide the
                    // keyboard.
                    String keyword = TextHelper.getTrimmedText(editSearch);
                    search(keyword);
                    KeyboardUtils.hideSoftInput(editSearch);
                    return true;
                }
                return false;
            }
        });

    }
}

/*
 * Hosts a TV-style screen that switches between a history page and a collection page, each with
 * game, video and music tabs, and swaps the matching fragment into one container. Focus and click
 * handlers on the two page items and the three tabs feed selectTab and showTabFragment. Together
 * these keep the item and tab selected flags, the CollectViewModel category and tab type, and the
 * shown fragment in step. On a page switch the first tab with data is picked, so the view model's
 * lists must be loaded before selectTab runs. Edit, cancel and clear buttons toggle edit mode and
 * push an edit state to both view models, and a static launcher opens the screen after a login
 * check.
 */
package com.callera.tvthumb.activity;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.callera.tvthumb.fragment.AlbumHistoryFragment;
import com.callera.tvthumb.fragment.GameCollectFragment;
import com.callera.tvthumb.fragment.GameHistoryFragment;
import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import core.tv.app.activity.ClearConfirmListener;
import app.dialog.VipDialog;
import app.dialog.Analytics;
import app.dialog.LoginChecker;
import core.tv.app.util.DeviceUtils;
import modules.app.core.helper.ScreenHelper;
import modules.app.core.viewmodel.CollectViewModel;
import app.viewmodel.HomeViewModel;
import fragment.BaseFragment;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import app.util.FocusScaleHelper;

public class ComplexCollectionActivity extends MBaseActivity {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.item_collect) public ImageView itemCollect;
    @BindView(R.id.item_history) public ImageView itemHistory;
    @BindView(R.id.container) public FrameLayout container;
    @BindView(R.id.tab_action_game) public Button tabActionGame;
    @BindView(R.id.tab_action_video) public Button tabActionVideo;
    @BindView(R.id.tab_action_music) public Button tabActionMusic;
    @BindView(R.id.action_cancel) public Button actionCancel;
    @BindView(R.id.action_clear) public Button actionClear;
    @BindView(R.id.action_edit) public Button actionEdit;


    /**
     * Shared page state: selectTab writes the category (1 for history, 2 for collection) and
     * showTabFragment writes the tab type. The history and collect lists it exposes decide which
     * tab gets selected.
     */
    public CollectViewModel viewModel;
    // The album pages follow the edit state here, as in AlbumCollectionActivity.
    public HomeViewModel albumViewModel;
    /**
     * Only the edit and cancel clicks change this; setEditMode itself shows or hides the buttons
     * and never writes it.
     */
    public boolean isEditMode=false;
    /**
     * Read once from DeviceUtils in initData. When true, the collection item and the video and
     * music tabs stay hidden, because showVideoTab and showMusicTab check it before making them
     * visible.
     */
    public boolean isRestricted =false;
    // 0 = history, 1 = collection, -1 = none selected yet
    public int currentTab=-1;
    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_album_collect;
    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public void initListener(Bundle bundle) {
        // Scales the back and edit-bar buttons on focus; the page items and tabs get the same
        // animation through their own listeners below, which also act on focus.
        FocusScaleHelper.createFocusHelper(findViewById(R.id.iv_back),
                findViewById(R.id.action_edit),
                findViewById(R.id.action_clear),
                findViewById(R.id.action_cancel));
        // Focusing the history item is enough to switch pages: it shows the game tab and calls
        // selectTab(0), which returns at once if history is already current.
        itemHistory.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                tabActionGame.setVisibility(View.VISIBLE);
                selectTab(0);
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });

        // The game tab is hidden before selectTab(1), so its isShown check fails and the
        // collection page starts on video or music.
        itemCollect.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                tabActionGame.setVisibility(View.GONE);
                showVideoTab();
                showMusicTab();
                selectTab(1);
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });
        // With a remote, moving focus onto a tab clicks it, so the content follows the D-pad
        // without a confirm press; performClick goes through the click listener set by the
        // binding.
        tabActionGame.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                tabActionGame.performClick();
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });
        tabActionMusic.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                tabActionMusic.performClick();
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });
        tabActionVideo.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                tabActionVideo.performClick();
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });
        // Observed with this activity as lifecycle owner, so events arrive only while it is
        // active. A payload of "history" marks the history item and selects page 0, and any other
        // payload is only logged. If page 0 is already current, selectTab returns without
        // rebuilding the fragment.
        LiveEventBusCore.get().with("complex_collect_history_init_finish", String.class).observe(
                this, type -> {
                    LogUtils.dTag(TAG, "COMPLEX_COLLECT_HISTORY_INIT_FINISH~~~~~~~~~~~~~~~~type:" + type);
                    if ("history".equals(type)) {
                        itemHistory.setSelected(true);
                        selectTab(0);
                    }
                });
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // NewInstanceFactory builds each view model with its no-arg constructor, scoped to this
        // activity's ViewModelStore.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CollectViewModel.class);
        albumViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // Preselects the game tab before any page is chosen; selectTab later overwrites these
        // flags.
        tabActionGame.setSelected(true);
        tabActionVideo.setSelected(false);
        tabActionMusic.setSelected(false);

        // Starts with edit off: edit visible, cancel and clear hidden.
        setEditMode(isEditMode);

        isRestricted = DeviceUtils.isRestricted();
        if(isRestricted){
            itemCollect.setVisibility(View.GONE);
            tabActionVideo.setVisibility(View.GONE);
            tabActionMusic.setVisibility(View.GONE);
        }
        // Only the selected flag is set here; currentTab is still -1, so the first selectTab call,
        // from focus, click or the init event, still runs in full.
        itemHistory.setSelected(true);
    }


    /**
     * On restricted devices the music tab is never shown, even when a page switch asks for it;
     * showVideoTab below follows the same rule.
     */
    public final void showMusicTab(){
        if(!isRestricted) {
            tabActionMusic.setVisibility(View.VISIBLE);
        }
    }

    public final void showVideoTab(){
        if(!isRestricted) {
            tabActionVideo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.item_collect, R.id.item_history, R.id.tab_action_game, R.id.tab_action_video,
            R.id.tab_action_music, R.id.action_cancel, R.id.action_clear, R.id.action_edit,R.id.iv_back})
    public void onViewClicked(View view) {
        // Each case handles one bound view. The tab cases map the current page and tab to a
        // TabType: the video tab gives TYPE_02 while history is selected, and TYPE_05 otherwise.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Hides the game tab so the collection page offers only video and music, then reports
            // the collection analytics event.
            case R.id.item_collect:
                tabActionGame.setVisibility(View.GONE);
                selectTab(1);
                showVideoTab();
                showMusicTab();
                selectTab(1);
                Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_06);
                break;
            case R.id.item_history:
                tabActionGame.setVisibility(View.VISIBLE);
                showVideoTab();
                showMusicTab();
                selectTab(0);
               Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_01);
                break;
            // The page is read from itemHistory's selected flag: true gives TYPE_01 (game history)
            // and false gives TYPE_04 (game collection), and the analytics event follows the same
            // split.
            case R.id.tab_action_game: // 游戏
                tabActionGame.setSelected(true);
                tabActionVideo.setSelected(false);
                tabActionMusic.setSelected(false);
                showTabFragment(itemHistory.isSelected() ? TabType.TYPE_01 : TabType.TYPE_04);
                ScreenHelper.update();
                if(itemHistory.isSelected()) {
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_04);
                }else{
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_09);

                }
                break;
            case R.id.tab_action_video: //视频
                tabActionGame.setSelected(false);
                tabActionVideo.setSelected(true);
                tabActionMusic.setSelected(false);
                showTabFragment(itemHistory.isSelected() ? TabType.TYPE_02 : TabType.TYPE_05);
                ScreenHelper.update();
                if(itemHistory.isSelected()) {
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_02);
                }else{
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_07);

                }
                break;
            case R.id.tab_action_music: //音乐
                tabActionGame.setSelected(false);
                tabActionVideo.setSelected(false);
                tabActionMusic.setSelected(true);
                showTabFragment(itemHistory.isSelected() ? TabType.TYPE_03 : TabType.TYPE_06);
                ScreenHelper.update();
                if(itemHistory.isSelected()) {
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_03);
                } else {
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_08);

                }
                break;
            // Enters edit mode: the bar swaps to cancel and clear, both view models get 3, and
            // focus moves to clear so the remote lands on a visible button now that edit itself is
            // hidden.
            case R.id.action_edit: //编辑
                isEditMode = true;
                setEditMode(true);
                viewModel.setEditState(3);
                albumViewModel.setSelectedIndex(3);
                actionClear.requestFocus();
                if(itemHistory.isSelected()) {
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_05);
                }else{
                    Analytics.reportEventType(Analytics.EventType.TYPE_COLLECT_10);
                }
                break;
            // Leaves edit mode and sends 2 to both view models, the value paired with the 3 sent
            // on edit.
            case R.id.action_cancel: // 取消
                isEditMode = false;
                setEditMode(false);
                viewModel.setEditState(2);
                albumViewModel.setSelectedIndex(2);
                ScreenHelper.update();
                break;
            case R.id.action_clear: // 清空
                // ClearConfirmListener handles the dialog's answer; ScreenHelper.update() runs
                // right after the dialog is shown, not after the user answers.
                VipDialog.showOkCancelDialog(this,
                        "是否清空全部内容", "否", "是", new ClearConfirmListener(this));
                ScreenHelper.update();
                break;
            default:
                break;
        }
    }


    /**
     * Switches between history (0) and collection (1) and picks the tab to show. The guard makes
     * repeat calls for the current page do nothing, and because currentTab starts at -1 the first
     * call always runs.
     */
    public final void selectTab(int type) {
        if (type == currentTab) return;
        viewModel.setCategory(type == 0 ? 1 : 2);

        currentTab = type;
        itemHistory.setSelected(type == 0);
        itemCollect.setSelected(type == 1);
        ScreenHelper.update();

        // History picks the first of game, video and music whose history list is non-empty, and if
        // all are empty it falls back to the first tab that is shown. getValue() is used directly,
        // so each list must hold a non-null value.
        if (type == 0) {
            tabActionGame.setSelected(false);
            tabActionVideo.setSelected(false);
            tabActionMusic.setSelected(false);
            if(viewModel.historyGames.getValue().size()>0){
                tabActionGame.setSelected(true);
            }else if(viewModel.historyVideos.getValue().size()>0){
                tabActionVideo.setSelected(true);
            }else if(viewModel.historyMusic.getValue().size()>0){
                tabActionMusic.setSelected(true);
            }else{
                LogUtils.dTag(TAG, "没有数据。。。。。。。。。。。。。。。");
                if(tabActionGame.isShown()) {
                    tabActionGame.setSelected(true);
                }else if(tabActionVideo.isShown()) {
                    tabActionVideo.setSelected(true);
                }else if(tabActionMusic.isShown()) {
                    tabActionMusic.setSelected(true);
                }
            }
        } else if (type == 1) {
            // Collection does the same with the collect lists, but the game tab wins only if it is
            // shown, and the item_collect handlers hide it first.
            tabActionGame.setSelected(false);
            tabActionVideo.setSelected(false);
            tabActionMusic.setSelected(false);
            if(tabActionGame.isShown() && viewModel.collectGames.getValue().size()>0){
                tabActionGame.setSelected(true);
            }else if(viewModel.collectVideos.getValue().size()>0){
                tabActionVideo.setSelected(true);
            }else if(viewModel.collectMusic.getValue().size()>0){
                tabActionMusic.setSelected(true);
            }else{
                LogUtils.dTag(TAG, "没有数据。。。。。。。。。。。。。。。");
                if(tabActionGame.isShown()) {
                    tabActionGame.setSelected(true);
                }else if(tabActionVideo.isShown()) {
                    tabActionVideo.setSelected(true);
                }else if(tabActionMusic.isShown()) {
                    tabActionMusic.setSelected(true);
                }
            }

        }

        // Maps the selected tab and page to a TabType, falling back to TYPE_01 if no tab ended up
        // selected. Example: on the collection page with no collected games but two videos, video
        // is selected, giving TYPE_05 and AlbumCollectFragment.newInstance(1).
        showTabFragment(tabActionGame.isSelected() ? (itemHistory.isSelected() ? TabType.TYPE_01 : TabType.TYPE_04) : tabActionVideo.isSelected() ? (itemHistory.isSelected() ? TabType.TYPE_02 : TabType.TYPE_05) : tabActionMusic.isSelected() ? (itemHistory.isSelected() ? TabType.TYPE_03 : TabType.TYPE_06) : TabType.TYPE_01);
    }

    /**
     * Builds a fresh fragment each time and replaces whatever the container held, then records the
     * type in the view model. commit() is asynchronous, so the new fragment is not attached yet
     * when setTabType runs.
     */
    public final void showTabFragment(TabType type) {
        Fragment fragment = createTabFragment(type);
        // Shown at once, so the album pages act on the clear state.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        viewModel.setTabType(type);
    }

    /**
     * Only toggles visibility: edit is shown outside edit mode, and cancel and clear inside it.
     */
    public final void setEditMode(boolean isEditMode) {
        actionEdit.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        actionCancel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        actionClear.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    /**
     * History types map to the game or album history fragments and collection types to the collect
     * ones, and the album fragments take 1 for the video tab and 2 for the music tab. All six
     * constants have a case, so the default branch is reached by no non-null value, and a null
     * type throws NullPointerException at the switch.
     */
    public final Fragment createTabFragment(TabType type) {
        BaseFragment f;
        switch (type) {
            case TYPE_01:
                f = GameHistoryFragment.newInstance();
                break;
            case TYPE_02:
                f = AlbumHistoryFragment.newInstance(1);
                break;
            case TYPE_03:
                f = AlbumHistoryFragment.newInstance(2);
                break;
            case TYPE_04:
                f = GameCollectFragment.newInstance();
                break;
            case TYPE_05:
                f = AlbumCollectFragment.newInstance(1);
                break;
            case TYPE_06:
                f = AlbumCollectFragment.newInstance(2);
                break;
            default:
                f = GameHistoryFragment.newInstance();
                break;
        }

        return f;
    }

    /**
     * Static access to setEditMode; like it, this leaves isEditMode unchanged.
     */
    public static void setActivityEditMode(ComplexCollectionActivity activity, boolean isEdit) {
        activity.setEditMode(isEdit);
    }

    /**
     * Returns the field as is, which is null before initData has run.
     */
    public static CollectViewModel getViewModel(ComplexCollectionActivity activity) {
        return activity.viewModel;
    }

    /**
     * Opens the screen and reports the home event only when the login check's callback gets
     * confirm true; otherwise nothing happens.
     */
    public static void launchFromActivity(Activity context){
        LoginChecker.checkLogin(context, true, (confirm, cancel) -> {
            if(confirm){
                context.startActivity(new Intent(context, ComplexCollectionActivity.class));
                Analytics.reportEventType(Analytics.EventType.TYPE_HOME_23);
            }
        });
    }

    /**
     * Six page-and-tab combinations: TYPE_01 to TYPE_03 are history game, video and music, and
     * TYPE_04 to TYPE_06 the same for collection, as createTabFragment maps them.
     */
    public enum TabType {
        TYPE_01("历史-玩一玩"),
        TYPE_02("历史-动画"),
        TYPE_03("历史-听听"),
        TYPE_04("搜藏-玩一玩"),
        TYPE_05("搜藏-动画"),
        TYPE_06("搜藏-听听");

        /**
         * A display label, separate from Enum.name(), which still returns the constant name such
         * as TYPE_01.
         */
        public final String name;
        TabType(String name) {
            this.name = name;
        }
    }
}

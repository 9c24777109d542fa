/*
 * Hosts a TV screen with two album pages (history and collection) in a ViewPager, video and music
 * filter buttons, and an edit mode with cancel and clear actions. Focus and clicks drive the same
 * state. Focusing the history or collection icon calls selectTab, and focusing a filter button
 * performs its click so that onViewClicked sends the page number to the shared HomeViewModel. The
 * edit actions report their state to the same view model through setSelectedIndex, and
 * applyEditMode swaps which action buttons are visible. launch opens the screen only after
 * LoginChecker reports a logged-in user.
 */
package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;

import app.dialog.VipDialog;
import app.dialog.LoginChecker;
import app.listeners.AlbumCollectionCallback;
import app.ui.adapter.AlbumPagerAdapter;
import app.viewmodel.HomeViewModel;
import app.util.AnimationUtils2;
import app.util.FocusScaleHelper;

public class AlbumCollectionActivity extends MBaseActivity {
    // Static accessors for callbacks outside this class
    public static void setEditMode(AlbumCollectionActivity albumCollectionActivity, boolean editMode) {
        albumCollectionActivity.applyEditMode(editMode);
    }

    public static HomeViewModel getViewModel(AlbumCollectionActivity albumCollectionActivity) {
        return albumCollectionActivity.viewModel;
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.item_collect)
    public ImageView itemCollect;
    @BindView(R.id.item_history)
    public ImageView itemHistory;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tab_action_video)
    public Button tabActionVideo;
    @BindView(R.id.tab_action_music)
    public Button tabActionMusic;
    @BindView(R.id.action_cancel)
    public Button actionCancel;
    @BindView(R.id.action_clear)
    public Button actionClear;
    @BindView(R.id.action_edit)
    public Button actionEdit;

    /**
     * Starts false, so the first applyEditMode call in initView shows the edit button alone.
     */
    public boolean editMode = false;
    /**
     * -1 matches no page, so the equality guard in selectTab never skips the first selectTab(0)
     * call.
     */
    public int currentTab = -1;

    public HomeViewModel viewModel;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_album_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The provider returns the same HomeViewModel for this activity across configuration
        // changes; NewInstanceFactory builds it with its no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // Marks the video filter as chosen, matching the tab_action_video branch of onViewClicked,
        // which sets page 1.
        tabActionVideo.setSelected(true);
        tabActionMusic.setSelected(false);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Apply scale focus animations to action buttons
        FocusScaleHelper.createFocusHelper(
                findViewById(R.id.iv_back),
                findViewById(R.id.action_edit),
                findViewById(R.id.action_clear),
                findViewById(R.id.action_cancel)
        );

        // Default focus
        runDelayed(() -> findViewById(R.id.tab_action_video).requestFocusFromTouch(), 100);

        // History / Collect icon animations
        itemHistory.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus alone switches pages, so D-pad movement onto the icon changes the pager
            // without a click; the bounce runs both when focus is gained and when it is lost.
            if (hasFocus) selectTab(0);
            AnimationUtils2.bounce(v, hasFocus);
        });
        itemCollect.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) selectTab(1);
            AnimationUtils2.bounce(v, hasFocus);
        });

        // Music tab auto-trigger + scale focus
        tabActionMusic.setOnFocusChangeListener((v, hasFocus) -> {
            // performClick routes focus through onViewClicked, so moving onto Music sets page 2
            // and flips the selected states without pressing OK.
            if (hasFocus) {
                tabActionMusic.performClick();
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });

        // Video tab auto-trigger + scale focus
        tabActionVideo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tabActionVideo.performClick();
            }
            FocusScaleHelper.animateFocus(v, hasFocus);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AlbumPagerAdapter adapter = new AlbumPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Pages within two positions of the current one stay attached while switching between
        // history and collection.
        viewPager.setOffscreenPageLimit(2);
        // currentTab is -1 here, so this call always moves to page 0 and marks the history icon
        // selected.
        selectTab(0);
        applyEditMode(editMode);
        // currentTab is already 0, so if this focus change fires the history focus listener, its
        // selectTab(0) returns early.
        itemHistory.requestFocus();
    }
    @OnClick({R.id.iv_back, R.id.item_history,R.id.item_collect,R.id.tab_action_music,
            R.id.tab_action_video, R.id.action_cancel, R.id.action_clear, R.id.action_edit})
    public void onViewClicked(View view) {
        // performClick calls from the filter focus listeners also pass this check, so a focus
        // change can be ignored when isFastClick returns true.
        if(isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_history:
                selectTab(0);
                break;
            case R.id.item_collect:
                selectTab(1);
                break;
            case R.id.tab_action_video:
                // Video is page 1 and music is page 2 in the view model; the selected flags keep
                // exactly one filter highlighted.
                viewModel.setPage(1);
                tabActionVideo.setSelected(true);
                tabActionMusic.setSelected(false);
                break;
            case R.id.tab_action_music:
                viewModel.setPage(2);
                tabActionVideo.setSelected(false);
                tabActionMusic.setSelected(true);
                break;

            case R.id.action_cancel:
                editMode = false;
                applyEditMode(editMode);
                // Leaving edit mode reports index 2 and entering it reports 3; for example, edit
                // then cancel sends 3 and then 2 to the view model.
                viewModel.setSelectedIndex(2);
                break;
            case R.id.action_clear:
                // Only opens a confirmation; whatever happens on the answer is handled in
                // AlbumCollectionCallback, which receives this activity.
                VipDialog.showOkCancelDialog(fragmentActivity,
                        "是否清空全部内容", "否", "是"
                        , new AlbumCollectionCallback(this));
                break;
            case R.id.action_edit:
                editMode = true;
                applyEditMode(editMode);
                viewModel.setSelectedIndex(3);
                // Must follow applyEditMode, because actionClear is GONE outside edit mode and a
                // GONE view cannot take focus.
                actionClear.requestFocus();
                break;
        }
    }

    // ---- EditMode visibility ----
    public final void applyEditMode(boolean editMode) {
        // Exactly one group is visible: edit alone when editMode is false, cancel and clear
        // together when it is true.
        actionEdit.setVisibility(editMode ? View.GONE : View.VISIBLE);
        actionCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        actionClear.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public final void selectTab(int position) {
        // Skipping repeats avoids resetting the pager when focus and click pick the same page; for
        // example, focusing then clicking history calls selectTab(0) twice and only the first call
        // acts.
        if (position == currentTab) return;
        // false turns off the page scroll animation.
        viewPager.setCurrentItem(position, false);
        currentTab = position;
        itemHistory.setSelected(position == 0);
        itemCollect.setSelected(position == 1);
    }

    public static void launch(Activity activity) {
        // The intent is created only when isLogin is true; otherwise nothing happens here.
        LoginChecker.checkLogin(activity, true, (isLogin, ignore) -> {
            if (isLogin) {
                activity.startActivity(new Intent(activity, AlbumCollectionActivity.class));
            }
        });
    }
}

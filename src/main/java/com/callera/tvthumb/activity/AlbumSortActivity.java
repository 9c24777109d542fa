/*
 * Shows album categories as a horizontal tab strip above a ViewPager of per-category fragments,
 * and opens on the category whose ID was passed to launch. initView reads that ID and builds the
 * title adapter. initListener wires tab clicks and page changes. initData fetches the album
 * groups, publishes them to AlbumGroupViewModel, and fills both the tabs and the pages. Tab clicks
 * and the initial selection both go through selectTab, which keeps the checked tab, the shown page
 * and selectedIndex in step; D-pad up moves focus from the pages to the tab strip.
 */
package com.callera.tvthumb.activity;

import androidx.lifecycle.ViewModelProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.callera.tvthumb.bean.TabEntity;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.fragment.AlbumSortTypeAudioFragment;
import com.callera.tvthumb.fragment.AlbumSortTypeThemeFragment;
import com.callera.tvthumb.fragment.AlbumSortTypeVideoFragment;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.view.focus.FocusLinearLayoutManager;
import com.selnovel.common.view.focus.FocusRecyclerView;

import fragment.TabPagerAdapter;
import api.SchedulerTransformers;
import app.util.FocusScaleHelper;
import app.util.RecyclerViewHelper;
import decoration.LinearSpacingDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import app.net.api.VideoApi;
import app.listeners.AlbumSortAdapter;
import app.tv.main.listeners.AlbumSortPageChangeListener;
import app.viewmodel.AlbumGroupViewModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumSortActivity extends MBaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.hGridView)
    public FocusRecyclerView hGridView;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Category ID from the launch intent; it is 0 when the extra is absent, and then a tab is
     * preselected only if some group has ID 0.
     */
    public long sortId;
    /**
     * Position of the tab last applied by selectTab. It starts at -1 so that the first selectTab
     * call, even at position 0, is not skipped.
     */
    public int selectedIndex = -1;
    /**
     * Created in initView and used by initListener and initData, so initView must have run before
     * either of them.
     */
    public BaseQuickCheckAdapter<TabEntity, BaseViewHolder> titleAdapter;

    /**
     * 启动专辑分类页
     *
     * @param context context
     * @param sortId  专辑分类 ID
     */
    public static void launch(Context context, long sortId) {
        Intent intent = new Intent(context, AlbumSortActivity.class);
        // This key must match the one read in initView.
        intent.putExtra("sortID", sortId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_album_sort;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack.setOnClickListener(v -> finish());
        VideoApi.getInstance().fetchHomeAlbumList().compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumGroup>>(this, true) {
                    @Override
                    public void onSuccess(List<AlbumGroup> group) {
                        if (ObjectUtils.isNotEmpty(group)) {
                            // The whole list, banner groups included, is published before any
                            // filtering; anything that gets AlbumGroupViewModel from the same
                            // owner sees the full list.
                            new ViewModelProvider(fragmentActivity, new ViewModelProvider.NewInstanceFactory()).get(AlbumGroupViewModel.class)
                                    .publishAlbumGroups(group); //发布数据源

                            List<TabEntity> tabEntities = new ArrayList<>();
                            List<Fragment> fragments = new ArrayList<>();
                            // This local selectedIndex shadows the field. It defaults to 0, so the
                            // first tab is chosen when no group matches sortId. index counts only
                            // the groups that become tabs, so it equals the tab and page position.
                            int index = 0, selectedIndex = 0;
                            for (AlbumGroup albumGroup : group) {
                                // Banner groups never become tabs, and they do not advance index.
                                if (albumGroup.isBanner()) {
                                    continue;
                                }

                                TabEntity tabEntity = new TabEntity();
                                tabEntity.setId(albumGroup.getId());
                                tabEntity.setName(albumGroup.getTitle());
                                tabEntity.setNormalIconUrl(albumGroup.getImg());
                                tabEntity.setSelectIconUrl(albumGroup.getImg01());
                                // Each accepted group adds one tab and one fragment in the same
                                // order, so tab i always matches page i.
                                if (albumGroup.isVideo()) {
                                    tabEntities.add(tabEntity);
                                    fragments.add(AlbumSortTypeVideoFragment.newInstance(albumGroup.getId()));
                                } else if (albumGroup.isAudio()) {
                                    tabEntities.add(tabEntity);
                                    fragments.add(AlbumSortTypeAudioFragment.newInstance(albumGroup.getId()));
                                } else if (albumGroup.isTheme()) {
                                    tabEntities.add(tabEntity);
                                    fragments.add(AlbumSortTypeThemeFragment.newInstance(albumGroup.getId()));
                                } else {
                                    // Groups that are not video, audio or theme are skipped before
                                    // index is incremented, so they do not shift later positions.
                                    // Example: groups [banner, video id 5, other, audio id 9] with
                                    // sortId 9 give tabs [5, 9] and selectedIndex 1.
                                    continue;
                                }
                                //与启动时传入的分类 ID 相同，则记录为选中的 index
                                if (albumGroup.getId() == sortId) {
                                    selectedIndex = index;
                                }
                                index++;
                            }
                            titleAdapter.setNewData(tabEntities);
                            //<editor-fold desc="Tab Adapter">
                            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
                            viewPager.setAdapter(adapter);
                            //</editor-fold>

                            selectTab(selectedIndex);
                        }
                    }
                });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        FocusScaleHelper.createFocusHelper(ivBack);

        // requestFocusFromTouch gives the tapped tab focus even in touch mode; the tab and the
        // page are then switched together.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> {
            view.requestFocusFromTouch();
            selectTab(position);
        });

        //<editor-fold desc="绑定 ViewPager 滑动监听">
        viewPager.addOnPageChangeListener(new AlbumSortPageChangeListener(this));
        //</editor-fold>
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView(Bundle savedInstanceState) {
        sortId = getIntent().getLongExtra("sortID", 0);

        //<editor-fold desc="Tab Adapter">
        titleAdapter = new AlbumSortAdapter(this, R.layout.item_album_sort_title);
        //</editor-fold>

        FocusLinearLayoutManager focusLayoutManager = new FocusLinearLayoutManager(fragmentActivity, RecyclerView.HORIZONTAL, false);
        hGridView.setLayoutManager(focusLayoutManager);
        titleAdapter.setChoiceMode(1);
        hGridView.setAdapter(titleAdapter);
        RecyclerViewHelper.addDecoration(hGridView, new LinearSpacingDecoration(0, AutoSizeUtils.dp2px(fragmentActivity, 23.0f), 0));
    }

    /**
     * Does nothing when position equals the last applied one, so a repeated click on the current
     * tab neither re-checks it nor resets the page.
     */
    public final void selectTab(int position) {
        if (selectedIndex != position) {
            titleAdapter.setItemChecked(position, true);
            viewPager.setCurrentItem(position);
            selectedIndex = position;
        }
    }


    //-------------------------------------焦点换位处理-------------------------------------

    /**
     * @return 按上键且 ViewPager 内上方没有可获焦的 View 时，焦点跳到标签栏
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of D-pad up is intercepted; its key-up and all other keys fall through
        // to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (viewPager.hasFocus()) {
                // Using viewPager as the search root limits the search to views inside the pager,
                // so null means the focused view is already the topmost focusable one there.
                View nextFocus = FocusFinder.getInstance().findNextFocus(viewPager, viewPager.findFocus(), View.FOCUS_UP);
                if (nextFocus == null) {
                    hGridView.requestFocus();
                    // Returning true consumes the event so that the default focus search does not
                    // move focus a second time.
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Cleared on the first onWindowFocusChanged call, so the selected tab is focused at most once.
     */
    public boolean focusPending = true;

    /**
     * 首次回调时，让当前选中的标签获焦
     *
     * @param hasFocus 窗口是否获焦
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (focusPending) {
            focusPending = false;
            // If the tab list is not laid out yet, or selectedIndex is still -1, no holder is
            // found and nothing gets focus; focusPending is already false, so this is not retried.
            RecyclerView.ViewHolder viewHolder = hGridView.findViewHolderForAdapterPosition(selectedIndex);
            if (viewHolder != null) {
                viewHolder.itemView.requestFocusFromTouch();
            }
        }
    }
}

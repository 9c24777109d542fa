/*
 * Hosts a set of page fragments switched by a bottom navigation bar, with an optional left drawer.
 * initData finds the views and gets the PageItems from the subclass. The restore branch is gated
 * by canRestoreState, which returns false. initFragments then adds every page fragment to the
 * container hidden, and setupTabs and setupDrawer follow. The selectTab(0, true) at the end of
 * setupTabs reaches onTabSelected, which shows fragment 0 and hides the rest, because the index in
 * fragments matches the tab index. Sliding the drawer shifts the content view, and back must be
 * pressed twice within four seconds to finish.
 */
package com.selnovel.common.base.app.activity;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;

import app.contract.EventListener;
import app.lib.core.ui.fragment.PageItem;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public abstract  class BaseMainActivity<P extends EventListener> extends MBaseActivity<P> implements DrawerLayout.DrawerListener, BottomNavigationBar.OnTabSelectedListener{

    public BottomNavigationBar bottomNavigationBar;
    /**
     * Content view that onDrawerSlide shifts sideways while the drawer moves.
     */
    public ViewGroup cavasView;
    public DrawerLayout drawerLayout;
    /**
     * Page fragments in PageItem order; selectFragment relies on index i belonging to tab i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab items built by setupTabs, one per PageItem in the same order.
     */
    public List<BottomNavigationItem> tabItems = new ArrayList<>();
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    public long lastBackPressTime;
    public List<PageItem> pageItems;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_base_main;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 一、首次创建时
     * 1、必须重写getPageItems方法，提供PageItems集合，以创建PageItem中的Fragment。
     * 2、调用initFragments，创建初始化PageItem中的Fragment
     * 二、状态恢复重建时,无需调用initFragments，保存时所需的Fragment已经由系统恢复
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        drawerLayout = findViewById(R.id.drawerLayout);
        cavasView = findViewById(R.id.mContent);
        drawerLayout.addDrawerListener(this);
        bottomNavigationBar = findViewById(R.id.bottomNavigationBar);

        // canRestoreState returns false, so this always takes the else branch and builds pages
        // fresh, even when savedInstanceState is not null.
        if (canRestoreState(savedInstanceState)) {
            restoreState(savedInstanceState);
        } else {
            pageItems = getPageItems();//必须重写，提供pageItems集合以创建PageItem中的Fragment
            initFragments();//创建初始化PageItem中的Fragment
        }

        // Checked after either path, so a null or empty list fails before setupTabs; initFragments
        // silently skips an empty list, so this is where the error surfaces.
        if (CollectionUtils.isEmpty(pageItems)) {
            throw new NullPointerException("PageItems 不能为空，请在子类中实现getPageItems（）方法");
        }

        // The listener is set before setupTabs so that its closing selectTab call reaches
        // onTabSelected and shows the first page.
        bottomNavigationBar.setTabSelectedListener(this);
        setupTabs();
        setupDrawer();
    }

    /**
     * 重新选择分页
     */
    @Override
    public void onTabReselected(int position) {
        LogUtils.dTag(TAG, "onTabReselected~~~~~ position=%d", position);
    }

    /**
     * Drawer布局管理器状态变更,0--闲置,1--拖拽,2-settle
     */
    @Override
    public void onDrawerStateChanged(int newState) {
        LogUtils.dTag(TAG, "onDrawerStateChanged~~ newState:" + newState);
    }
    public abstract Fragment getDrawerFragment();
    /**
     * Hides every fragment except the one at position and shows that one, all in one transaction.
     * Example: with 3 fragments and position 1, fragments 0 and 2 are hidden and 1 is shown. A
     * position at or past the list size changes nothing.
     */
    public void selectFragment(int position) {
        if (position < fragments.size()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i != position) {
                    transaction.hide(fragment);
                } else {
                    transaction.show(fragment);
                }
            }
            transaction.show(fragments.get(position));
            // commit schedules the transaction instead of running it at once, so the visibility
            // change is applied after this method returns.
            transaction.commit();
        }
    }

    /**
     * Bundle keys for three parallel lists (names, tags, icon ids) that restoreState reads by
     * index.
     */
    public  final  String pageNamesKey = "save_page_names";
    public final String fragmentTagsKey = "save_fragment_tags";
    public final String iconResKey = "save_icon_res";
    public final boolean stateRestoreEnabled = false;
    /**
     *检查是否支持状态恢复
     */
    public final boolean canRestoreState(Bundle savedInstanceState){
        // Returns false for any input, so initData never calls restoreState.
        return false;
    }

    /**
     *不需要调用initFragments，因为回收Activity时系统对Fragment进行了保存，可以直接通过findFragmentByTag来获取
     */
    public final void restoreState(Bundle savedInstanceState) {
        // Rebuilds pageItems from the three lists and looks each fragment up by its saved tag in
        // the fragment manager. A missing list or unequal sizes throw. Example: names [A, B], tags
        // [t1, t2], icons [i1, i2] give two PageItems, and both fragments are appended to
        // fragments in that order.
        ArrayList<String> pageNames = savedInstanceState.getStringArrayList(pageNamesKey);
        ArrayList<String> fragmentTags = savedInstanceState.getStringArrayList(fragmentTagsKey);
        ArrayList<Integer> iconRes = savedInstanceState.getIntegerArrayList(iconResKey);

        if (pageNames == null || fragmentTags == null || iconRes == null ||
                pageNames.size() != fragmentTags.size() ||
                pageNames.size() != iconRes.size()) {
            throw new InvalidParameterException("PageItem 状态恢复异常");
        }
        pageItems = new ArrayList<>();
        for (int i = 0; i < pageNames.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTags.get(i));
            pageItems.add(new PageItem(fragment, iconRes.get(i), pageNames.get(i)));

            fragments.add(fragment);
        }

    }

    /**
     * Adds one BottomNavigationItem per PageItem in list order and sets that item's colors. It
     * then sets the bar-wide colors and mode, and finally initialises the bar.
     */
    public final void setupTabs() {
        for (PageItem pageItem : pageItems) {
            BottomNavigationItem tabItem = new BottomNavigationItem(pageItem.getIconRes(), pageItem.getName());
            tabItems.add(tabItem);
            bottomNavigationBar.addItem(tabItem);
            // The inactive icon is optional; without it the item keeps its single icon for both
            // states.
            if(pageItem.getInactiveIcon()!=null){
                tabItem.setInactiveIcon(pageItem.getInactiveIcon());
            }
            tabItem.setActiveColorResource(pageItem.getActiveColor());
            tabItem.setInActiveColorResource(pageItem.getBackgroundColor());
        }
        int activeColor = R.color.home_bottom_navigation_bar_active_color;
        int inActiveColor = R.color.home_bottom_navigation_bar_inactive_color;
        int backgroundColor = R.color.home_bottom_navigation_bar_background_color;
        //底部导航栏容器颜色
        bottomNavigationBar
                .setActiveColor(activeColor)
                .setInActiveColor(inActiveColor)
                .setBarBackgroundColor(backgroundColor);

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // Every item and color is set before this call because the bar is laid out from them when
        // it runs.
        bottomNavigationBar.initialise();//放在最后
        // Selects tab 0 with the listener flag true, which calls onTabSelected(0) and shows
        // fragments[0].
        bottomNavigationBar.selectTab(0, true);
    }

    /**
     * 子类必须实现，创建PageItem中的Fragment
     */
    public abstract List<PageItem> getPageItems();

    /**
     * Copies each PageItem's fragment into fragments, then adds all of them to R.id.container
     * hidden and tagged with their class name. Two pages of the same fragment class therefore get
     * the same tag.
     */
    public final void initFragments() {
        if (CollectionUtils.isNotEmpty(pageItems)) {
            for (PageItem pageItem : pageItems) {
                fragments.add(pageItem.getFragment());
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                //id, fragmentInstance, tag
                transaction.add(R.id.container, fragment, fragment.getClass().getName()).hide(fragment);
            }
            // commitNow runs synchronously, so the fragments are attached before setupTabs
            // triggers selectFragment's show and hide.
            transaction.commitNow();
        }
    }

    /**
     * 预留的左侧菜单页
     */
    public void setupDrawer() {
        // A null drawer fragment locks the drawer closed so it cannot be swiped open; otherwise
        // the fragment is attached synchronously and the drawer is unlocked.
        Fragment fragment = getDrawerFragment();

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.left_menu_container, fragment)
                    .commitNow();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and records the time; a press at 12500 ms
        // (2500 ms later) finishes; a press at 15000 ms would instead show the toast again and
        // restart the window.
        if (System.currentTimeMillis() - lastBackPressTime < 4000) {
            finish();
        } else {
            ToastUtils.showShort("再点一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.dTag(TAG, "onCreate~~~~~~~");
        super.onCreate(savedInstanceState);



    }



    @Override
    public void onDestroy() {
        LogUtils.dTag(TAG, "onDestroy~~~~~~~");
        super.onDestroy();
    }


    /**
     * 当滑动关闭Drawer时
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        LogUtils.dTag(TAG, "onDrawerClosed~~ ");
    }



    /**
     * 当滑动打开Drawer时
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        LogUtils.dTag(TAG, "onDrawerOpened~~ ");
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.dTag(TAG, "onNewIntent~~~~~~~");
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        LogUtils.dTag(TAG, "onPause~~~~~~~");
        super.onPause();
    }

    @Override
    public void onRestart() {
        LogUtils.dTag(TAG, "onRestart~~~~~~~");
        super.onRestart();
    }

    @Override
    public void onResume() {
        LogUtils.dTag(TAG, "onResume~~~~~~~");
        super.onResume();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        // Only logs; nothing is put into outState here.
        LogUtils.dTag(TAG, "onSaveInstanceState~~~~~~~");
    }

    @Override
    public void onStart() {
        LogUtils.dTag(TAG, "onStart~~~~~~~");
        super.onStart();
    }

    @Override
    public void onStop() {
        LogUtils.dTag(TAG, "onStop~~~~~~~");
        super.onStop();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        LogUtils.dTag(TAG, "onDrawerSlide~~ slideOffset:" + slideOffset + "  drawerView :" + drawerView);
        // slideOffset goes from 0 (closed) to 1 (open), and the content moves 80% of that
        // distance. Example: a 300 px drawer at offset 0.5 gives moveFactor 150 and a translation
        // of 120 px.
        float moveFactor = (drawerView.getMeasuredWidth() * slideOffset);
        cavasView.setTranslationX(moveFactor*0.8F);
    }

    @Override
    public void onTabUnselected(int position) {
        LogUtils.dTag(TAG, "onTabUnselected~~~~~ position=%d", position);
    }

    @Override
    public void onTabSelected(int position) {
        LogUtils.dTag(TAG, "onTabSelected~~~~~ position=%d", position);
        selectFragment(position);
    }
}

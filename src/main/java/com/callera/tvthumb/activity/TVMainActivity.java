/*
 * Builds the main screen from four fixed menu entries. The same list feeds the left focus list,
 * through a Leanback adapter wrapped by a binder, and the tab pager on the right, so a list
 * position and a page index name the same entry. Focus changes in the list and clicks on the logo
 * go to helper listeners that are given this activity. Initial focus is set from a posted
 * runnable, and Back opens a dialog instead of closing the screen.
 */
package com.callera.tvthumb.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.callera.tvthumb.bean.MainMenu;
import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.dialog.IntentActionHandler;
import app.dialog.VipDialog;
import app.listeners.FocusItemListener;
import app.listeners.TVMainFocusRunnable;
import app.listeners.TVMainItemBinder;
import app.listeners.TVMainLogoClickListener;
import app.listeners.TVMainPlayerCallback;
import app.ui.adapter.MenuPagerAdapter;
import app.ui.adapter2.MainMenuPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the menu on the left switches the four tab pages on the right.
 */
public class TVMainActivity extends MBaseActivity {

    public FocusRecyclerView leftVGridView;
    public ViewPager viewPager;
    public ImageView ivLogo;

    public int selectedPosition;
    /**
     * The order of this list is the order of both the menu rows and the pager pages, and this same
     * list instance is handed to MenuPagerAdapter.
     */
    public List<MainMenu> menus;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tv_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        menus = new ArrayList<>();
        menus.add(new MainMenu("热门推荐", R.drawable.menu_icon_recommend, R.drawable.menu_title_recommend));
        menus.add(new MainMenu("爱动手指", R.drawable.menu_icon_game, R.drawable.menu_title_game));
        menus.add(new MainMenu("爱看动画", R.drawable.menu_icon_album, R.drawable.menu_title_album));
        menus.add(new MainMenu("家长设置", R.drawable.menu_icon_setting, R.drawable.menu_title_setting));
        ArrayObjectAdapter menuAdapter = new ArrayObjectAdapter(new MainMenuPresenter());
        menuAdapter.addAll(0, menus);
        leftVGridView.setLayoutManager(new LinearLayoutManager(this));
        leftVGridView.setAdapter(new TVMainItemBinder(this, menuAdapter));
        // The limit equals the page count, here 4, so once a page is created it stays alive while
        // the user moves between menus instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(menus.size());
        viewPager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager(), menus));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        leftVGridView.setOnChildFocusChangeListener(new FocusItemListener(this));
        ivLogo.setOnClickListener(new TVMainLogoClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posted instead of run directly, so it executes after the current message, once the list
        // has had a chance to lay out its rows.
        leftVGridView.post(new TVMainFocusRunnable(this));
        IntentActionHandler.handlePendingIntent(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so leaving the app always goes through the exit dialog.
        VipDialog.showExitAppDialog(this, new TVMainPlayerCallback(this));
    }
}

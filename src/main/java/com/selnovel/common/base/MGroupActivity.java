/*
 * Generic host activity that shows one fragment chosen by intent extras. fragment_class names the
 * Fragment class, open_bundle supplies its arguments, and title_info, a serialized TitleConfig,
 * configures the toolbar. The toolbar is set up in initView and the fragment is created and added
 * in initData, which the base class calls in that order after binding the layout. Without extras
 * the toolbar is hidden and nothing is added.
 */
package com.selnovel.common.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.Logger;

import com.selnovel.common.R;
import com.selnovel.library.view.CToolBar;

import com.blankj.utilcode.util.KeyboardUtils;

import fragment.TitleConfig;

import java.io.Serializable;
import java.util.Objects;

public class MGroupActivity extends MBaseActivity {

    public static String START_ACTIVITY_TAG = "start_activity_tag";
    public CToolBar toolBar;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_group;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolBar();
    }

    /**
     * The toolbar is shown only when title_info is present; an empty left or center title leaves
     * the toolbar's own text in place.
     */
    public final void initToolBar() {
        toolBar = this.findViewById(R.id.cToolBar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            TitleConfig titleConfig = (TitleConfig) bundle.getSerializable("title_info");
            if (titleConfig != null) {
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setShowBack(titleConfig.isShoBack());
                if (!TextUtils.isEmpty(titleConfig.getLeftTitle())) {
                    toolBar.getLeft_tv().setText(titleConfig.getLeftTitle());
                }
                if (!TextUtils.isEmpty(titleConfig.getCenterTitle())) {
                    toolBar.setCenterText(titleConfig.getCenterTitle());
                }

            }else {
                toolBar.setVisibility(View.GONE);
            }
        }else {
            toolBar.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so the inherited forwarding to setListeners does not run for this host.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("fragment_class");
            if (serializable != null) {
                Class fragmentClass = (Class) serializable;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                Fragment targetFragment = null;
                try {
                    // FragmentFactory builds the fragment by class name, which needs a public
                    // no-argument constructor; on failure the error is logged and the method
                    // returns without adding anything.
                    targetFragment = supportFragmentManager.getFragmentFactory()
                            .instantiate(getClassLoader(), Objects.requireNonNull(fragmentClass).getName());
                } catch (Exception e) {
                    Logger.errorWithThrowable(MGroupActivity.class.getSimpleName(), "fragment 实例化失败,请确认你的Fragment是否有无参构造函数", e);
                }
                if (targetFragment == null) {
                    Logger.error(MGroupActivity.class.getSimpleName(), "fragment is null");
                    return;
                }
                // Arguments are set only when open_bundle exists, and always before the fragment
                // is added.
                Bundle openBundle = bundle.getBundle("open_bundle");
                if (openBundle != null) {
                    targetFragment.setArguments(openBundle);
                }
                Logger.error(MGroupActivity.class.getSimpleName(), targetFragment.getClass().getSimpleName());
                // The fragment is not put on the back stack; as primary navigation fragment, its
                // child fragment manager is asked to handle back presses first.
                // commitAllowingStateLoss lets the add go through even after state was saved.
                transaction.add(R.id.fragment, targetFragment)
                        .setPrimaryNavigationFragment(targetFragment).commitAllowingStateLoss();
                Logger.warn("MGroupActivity", "setPrimaryFragment is =====>:" + targetFragment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Logger.info("MGroupActivity", "onBackPressed~~~~~~");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // With exactly one back stack entry the activity finishes instead of popping it; any other
        // count uses the default handling.
        if (supportFragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Runs after super.onDestroy; any exception from the keyboard leak cleanup is ignored
            // so destruction still completes.
            KeyboardUtils.fixSoftInputLeaks(this);
        } catch (Exception ignore) {

        }

    }
}

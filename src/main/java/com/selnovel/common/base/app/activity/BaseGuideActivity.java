/*
 * Builds a swipeable guide screen. In initData, the page views come from the subclass's
 * createPageViews, are wrapped in a GuideAdapter and set on the ViewPager, and a CircleIndicator
 * is bound to that pager. The indicator's data-set observer is registered on the adapter in
 * initData and removed in onDestroy, so onDestroy depends on adapter and indicator having been set
 * by initData.
 */
package com.selnovel.common.base.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;

import app.contract.EventListener;
import app.lib.core.ui.fragment.adapter.GuideAdapter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 基础的引导页的Activity
 * */
public abstract class BaseGuideActivity<P extends EventListener> extends MBaseActivity<P> {

    public ViewPager viewPager;
    //引导标志
    public CircleIndicator indicator;

    public GuideAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.guide_activity;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
        //ViewPager的Adapter
        adapter = new GuideAdapter(createPageViews(this));
        viewPager.setAdapter(adapter);
        //设置指示器的内容
        indicator = findViewById(R.id.indicator);
        // Bound after setAdapter, so the indicator can read the page count and draw one dot per
        // page that follows swipes.
        indicator.setViewPager(viewPager);
        //adapter.registerDataSetObserver 是注册一个观察者来观察adapter的数据集变化情况
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    //返回ViewPager的Adapter
    public GuideAdapter getAdapter(){
        return adapter;
    }

    //返回pagerview
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * ViewPager要显示的多个的View，由子类创建
     * @param context 上下文
     * @return 要显示在页面上的View列表
     */
    public abstract List<View> createPageViews(Context context);

    @Override
    public void onDestroy() {
        //adapter.unregisterDataSetObserver 是从观察者列表中取消对特定观察者的注册
        adapter.unregisterDataSetObserver(indicator.getDataSetObserver());
        // The observer is removed before super.onDestroy, so the adapter no longer notifies the
        // indicator once the activity is torn down.
        super.onDestroy();
    }
}

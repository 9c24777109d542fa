package com.callera.tvthumb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.domoko.thumb.R;
import com.selnovel.common.base.app.activity.BaseGuideActivity;

import app.lib.core.ui.fragment.adapter.GuideAdapter;
import app.listeners.GuidePageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide. Five seconds after the last page is shown it opens PrepareLoadingActivity.
 */
public class GuideActivity extends BaseGuideActivity {

    public static final String KEY_GUIDE_SHOWN = "is_guide_shown";

    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};

    @Override
    public List<View> createPageViews(Context context) {
        List<View> views = new ArrayList<>();
        for (int page : PAGES) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(page);
            views.add(imageView);
        }
        return views;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        viewPager.requestFocus();
    }

    public GuideAdapter getGuideAdapter() {
        return getAdapter();
    }

    /**
     * The guide is shown once: leaving it marks it as seen.
     */
    public static void openPrepareLoadingFrom(GuideActivity activity) {
        SPStaticUtils.put(KEY_GUIDE_SHOWN, true);
        // The launch intent goes on with its extras, so a pending deep link survives the guide.
        Intent intent = new Intent(activity.getIntent());
        intent.setClass(activity, PrepareLoadingActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

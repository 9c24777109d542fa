package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.callera.tvthumb.activity.GuideActivity;

/**
 * 导航页面变化监听器
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final GuideActivity activity;
    private int launchToken;

    public GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // on the last page, move on after a delay
        final int token = ++launchToken;
        if (position == activity.getGuideAdapter().getCount() - 1) {
            // With 4 pages this fires on position 3, after 5000 ms. Any later page selection
            // makes an earlier pending launch do nothing.
            activity.runDelayed(() -> {
                if (token == launchToken) {
                    GuideActivity.openPrepareLoadingFrom(activity);
                }
            }, 5000L);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

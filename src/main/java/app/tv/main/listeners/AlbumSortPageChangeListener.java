package app.tv.main.listeners;

import androidx.viewpager.widget.ViewPager;

import com.callera.tvthumb.activity.AlbumSortActivity;

/**
 * Keeps the album category tab bar in step with the pager: the tab of the page shown is selected.
 */
public class AlbumSortPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AlbumSortActivity activity;

    public AlbumSortPageChangeListener(AlbumSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

/*
 * Compares Integer values in ascending numeric order and is constructed with a banner view pager.
 */
package app.banner;

import com.callera.tvthumb.widgets.banner.XXBannerViewPager;

import java.util.Comparator;

public class BannerPageComparator implements Comparator<Integer> {

    public final XXBannerViewPager pager;

    public BannerPageComparator(XXBannerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int compare(Integer integer, Integer integer2) {
        // compare(3, 7) returns -4, so the smaller value sorts first.
        return integer - integer2;
    }
}

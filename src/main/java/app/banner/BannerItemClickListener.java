/*
 * Handles a click on one banner page by moving the banner to that position with animation, then
 * reporting the data item at that position to the banner's item-click listener.
 */
package app.banner;

import android.view.View;

import com.callera.tvthumb.widgets.banner.XXBanner;
import com.stx.xhb.xbanner.OnDoubleClickListener;

public class BannerItemClickListener extends OnDoubleClickListener {

    public final XXBanner.BannerPagerAdapter holder;
    public final int position;

    public BannerItemClickListener(XXBanner.BannerPagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        holder.banner.setBannerCurrentItem(position, true);
        XXBanner.getOnItemClickListener(holder.banner).onItemClick(holder.banner, XXBanner.getData(holder.banner).get(position), view, position);
    }
}

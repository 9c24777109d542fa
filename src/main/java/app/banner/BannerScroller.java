/*
 * Makes every scroll take the fixed duration given at construction by overriding both startScroll
 * overloads, so any duration a caller passes is ignored.
 */
package app.banner;

import android.content.Context;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    /**
     * In milliseconds, as Scroller expects; the constructor always replaces the 800 default.
     */
    public int duration = 800;

    public BannerScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}

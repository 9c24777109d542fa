/*
 * Starts a MarqueeText scrolling when its content, measured in pixels, is wider than the view. For
 * example, text 300 wide in a 200-wide view scrolls, while text 150 wide leaves it still.
 */
package app.view.listener2;

import com.selnovel.common.view.MarqueeText;

public class MarqueeRunnable implements Runnable {

    public final MarqueeText marquee;

    public MarqueeRunnable(MarqueeText marquee) {
        this.marquee = marquee;
    }

    @Override
    public void run() {
        // start scrolling only when the content is wider than the view
        if (MarqueeText.measureTextWidth(marquee, MarqueeText.getContent(marquee)) > marquee.getWidth()) {
            // Clearing the view's pending posts first leaves only one queued run after the post
            // below.
            marquee.removeCallbacks(marquee);
            MarqueeText.setScrolling(marquee,true);
            MarqueeText.startScroll(marquee, MarqueeText.getContent(marquee));
            marquee.post(marquee);
        }
    }
}

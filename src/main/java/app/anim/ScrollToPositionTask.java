/*
 * Runnable that, each time it runs, smoothly scrolls the given ObservableScrollView to scrollY at
 * horizontal position 0, so the scroll can be queued and run later.
 */
package app.anim;

import com.callera.tvthumb.widgets.ObservableScrollView;

public class ScrollToPositionTask implements Runnable{
    public final ObservableScrollView view;
    public final int scrollY;

    public ScrollToPositionTask(ObservableScrollView view, int scrollY) {

        this.view = view;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        view.smoothScrollTo(0, scrollY);
    }
}

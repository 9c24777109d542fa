package lib.thumb.app.listener;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.callera.tvthumb.activity.GameDetailActivity;

/**
 * Fades the game detail's content in over its background, once the screen is up; does nothing
 * when the detail is no longer the top screen.
 */
public class ShowAnimationTask implements Runnable {
    public static final ShowAnimationTask instance = new ShowAnimationTask();

    @Override
    public void run() {
        Activity top = ActivityUtils.getTopActivity();
        if (top instanceof GameDetailActivity && GameDetailActivity.Companion.isReady((GameDetailActivity) top)) {
            View container = GameDetailActivity.Companion.getContainer((GameDetailActivity) top);
            container.setAlpha(0F);
            container.setVisibility(View.VISIBLE);
            container.animate().alpha(1F).setDuration(300L).start();
        }
    }
}

/*
 * Paired with a show animation on a HorizontalViewContainer. The container is made VISIBLE at the
 * start so the animation can be seen, and its cancel view stays disabled until the animation ends.
 */
package app.view.listener2;

import android.view.View;
import android.view.animation.Animation;

import com.selnovel.common.view.HorizontalViewContainer;

public class ShowAnimationListener implements Animation.AnimationListener {

    public final HorizontalViewContainer container;

    public ShowAnimationListener(HorizontalViewContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        HorizontalViewContainer.getCancelView(container).setEnabled(false);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        HorizontalViewContainer.getCancelView(container).setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

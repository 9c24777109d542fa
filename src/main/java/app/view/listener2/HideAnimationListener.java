/*
 * Paired with a hide animation on a HorizontalViewContainer. The cancel view is disabled as soon
 * as the animation starts, and the container becomes GONE only when the animation ends, so it
 * keeps its layout space while the animation plays.
 */
package app.view.listener2;

import android.view.View;
import android.view.animation.Animation;

import com.selnovel.common.view.HorizontalViewContainer;

public class HideAnimationListener implements Animation.AnimationListener {

    public final HorizontalViewContainer container;

    public HideAnimationListener(HorizontalViewContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        HorizontalViewContainer.getCancelView(container).setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

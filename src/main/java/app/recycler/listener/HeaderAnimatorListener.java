/*
 * Each animation frame sets the ArrowRefreshHeader's visible height to the animator's current
 * value.
 */
package app.recycler.listener;

import android.animation.ValueAnimator;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

public class HeaderAnimatorListener implements ValueAnimator.AnimatorUpdateListener{

    public final ArrowRefreshHeader header;

    public HeaderAnimatorListener(ArrowRefreshHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an int animator such as ValueAnimator.ofInt, because Float values would fail this
        // cast.
        int height = (int) animation.getAnimatedValue();
        header.setVisibleHeight(height);
    }
}

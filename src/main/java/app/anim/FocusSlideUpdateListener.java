/*
 * Fades a view while it slides on a focus change: each animation frame sets the animated float as
 * the view's X translation, then derives the view's alpha from that translation relative to
 * offset.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.callera.tvthumb.widgets.ImgConstraintLayout;

/**
 * 焦点变化时，View 的平移和透明度变化
 *
 */
public class FocusSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImgConstraintLayout layout;
    public final View view;
    public final int offset;

    public FocusSlideUpdateListener(ImgConstraintLayout layout, View view, int offset) {

        this.layout = layout;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translationX = (float) animation.getAnimatedValue();

        view.setTranslationX(translationX);

        // i is the signed travel as a fraction of offset, and both branches reduce to 0.3 + (1 −
        // |i|) / 2, so alpha is 0.8 at rest and 0.3 at ±offset; e.g. offset 100 and translation
        // −50 give i −0.5 and alpha 0.55.
        float i = (translationX / offset);

        float alpha = 0;
        if (i > 0) {
            alpha = (float) (0.3 + (1 - i) / 2.0f);

        } else {
            alpha = (float) (0.3 + (1 + i) / 2.0f);
        }

        view.setAlpha(alpha);

        Log.e("dch", "onFocusChange: ");
    }
}

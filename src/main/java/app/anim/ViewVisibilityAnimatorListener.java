/*
 * Animator listener bound to one view that ties the view's visibility to the start and end of an
 * animation; cancel and repeat are left empty.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

import com.callera.tvthumb.widgets.ImgConstraintLayout;

/**
 * 动画开始时显示 View，结束时隐藏
 *
 */
public class ViewVisibilityAnimatorListener implements Animator.AnimatorListener {
    public final ImgConstraintLayout layout;
    public final View view;

    public ViewVisibilityAnimatorListener(ImgConstraintLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also drops the view from layout, so surrounding views can reflow after the
        // animation, unlike INVISIBLE.
        view.setVisibility(View.GONE);

    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation still leaves
     * the view GONE.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

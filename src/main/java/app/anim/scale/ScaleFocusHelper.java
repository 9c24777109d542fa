package app.anim.scale;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * 焦点缩放：条目获得焦点时放大，失去焦点时还原，可选地把未获焦的条目调暗。
 * <p>
 * The levels follow leanback's FocusHighlight zoom factors (0 none, 1 small, 2 medium, 3 large,
 * 4 xsmall) and add two more: 5 (108 %) and 6 (120 %).
 */
public class ScaleFocusHelper {

    public static final int ZOOM_FACTOR_NONE = 0;
    public static final int ZOOM_FACTOR_SMALL = 1;
    public static final int ZOOM_FACTOR_MEDIUM = 2;
    public static final int ZOOM_FACTOR_LARGE = 3;
    public static final int ZOOM_FACTOR_XSMALL = 4;
    public static final int ZOOM_FACTOR_XMEDIUM = 5;
    public static final int ZOOM_FACTOR_XLARGE = 6;

    /**
     * Scale of a focused view for each level, indexed by level.
     */
    public static final float[] SCALES = {1.0f, 1.10f, 1.14f, 1.18f, 1.06f, 1.08f, 1.20f};

    /**
     * Alpha of an unfocused view when the dimmer is on (leanback dims by 60 %).
     */
    public static final float DIMMED_ALPHA = 0.4f;

    public static final int DURATION_MS = 150;

    public static float getScale(int level) {
        if (level < 0 || level >= SCALES.length) {
            throw new IllegalArgumentException("Unhandled zoom level " + level);
        }
        return SCALES[level];
    }

    /**
     * One config can serve many views: it keeps no per-view state, each call animates the given
     * view to the focused or the normal state.
     */
    public static class ScaleConfig implements View.OnFocusChangeListener {
        public final int level;
        public final float scale;
        public final boolean useDimmer;

        public ScaleConfig(int level, boolean useDimmer) {
            this.level = level;
            this.scale = getScale(level);
            this.useDimmer = useDimmer;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            view.setSelected(hasFocus);
            float target = hasFocus ? scale : 1.0f;
            ViewPropertyAnimator animator = view.animate();
            animator.cancel();
            animator.scaleX(target).scaleY(target);
            if (useDimmer) {
                animator.alpha(hasFocus ? 1.0f : DIMMED_ALPHA);
            }
            animator.setDuration(DURATION_MS).start();
        }
    }
}

package modules.app.core.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.callera.tvthumb.application.MyApplication;

/**
 * Eye protection: while MyApplication's switch is on, the top activity gets a warm translucent
 * overlay over its decor view; when it is off the overlay is removed.
 */
public class ScreenHelper {

    public static final String OVERLAY_TAG = "eye_protection_overlay";
    /**
     * Translucent amber that filters part of the blue light.
     */
    public static final int OVERLAY_COLOR = Color.argb(0x40, 0xFF, 0x9A, 0x2E);

    public static void update() {
        update(ActivityUtils.getTopActivity());
    }

    public static void update(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View overlay = decorView.findViewWithTag(OVERLAY_TAG);
        boolean enabled = MyApplication.getInstance().isEyeProtection();
        if (enabled && overlay == null) {
            overlay = new View(activity);
            overlay.setTag(OVERLAY_TAG);
            overlay.setBackgroundColor(OVERLAY_COLOR);
            overlay.setClickable(false);
            overlay.setFocusable(false);
            decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (enabled) {
            overlay.bringToFront();
        } else if (overlay != null) {
            decorView.removeView(overlay);
        }
    }
}

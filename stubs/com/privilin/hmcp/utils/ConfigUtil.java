// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// device configuration helpers.
package com.privilin.hmcp.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ConfigUtil {

    /**
     * Writes the real screen size in pixels into point.
     */
    public static void getScreenSize(Context context, Point point) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(point);
        }
        if (point.x <= 0 || point.y <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            point.set(metrics.widthPixels, metrics.heightPixels);
        }
    }
}

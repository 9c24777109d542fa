// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by the registry: holds the screen
// size the density is worked out from and the system density it started from.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {

    private static volatile AutoSizeConfig sInstance;

    private int mScreenWidth;
    private int mScreenHeight;
    private final float mInitDensity;
    private final float mInitScaledDensity;

    /**
     * These values are read once here, so a later font-scale or screen change is not followed,
     * unlike the library, which updates them on configuration changes.
     */
    private AutoSizeConfig() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mInitDensity = metrics.density;
        mInitScaledDensity = metrics.scaledDensity;
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.mScreenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}

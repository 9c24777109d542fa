package app.lib.core.ui.fragment;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.selnovel.common.R;

/**
 * One tab of BaseMainActivity: its fragment, icon and title. The colours are colour resources: the
 * tab colour while selected and while not selected.
 */
public class PageItem {

    private final Fragment fragment;
    private final int iconRes;
    private final String name;
    private final int activeColor = R.color.home_bottom_navigation_bar_active_color;
    private final int backgroundColor = R.color.home_bottom_navigation_bar_inactive_color;

    public PageItem(Fragment fragment, int iconRes, String name) {
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    /**
     * The tab has no separate icon for the unselected state, so it uses its icon in both.
     */
    public Drawable getInactiveIcon() {
        return null;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}

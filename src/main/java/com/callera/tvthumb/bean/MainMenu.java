package com.callera.tvthumb.bean;

import java.io.Serializable;

/**
 * One entry of the main menu bar: its name, its icon and its title image (drawable ids). It is
 * handed to the tab fragments as a Serializable argument.
 */
public class MainMenu implements Serializable {
    public String name;
    public int iconRes;
    public int titleRes;

    public MainMenu(String name, int iconRes, int titleRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}

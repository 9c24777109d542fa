/*
 * Plain holder for one installed app's name, icon, package, version and whether it is built-in or
 * user-installed; callers set the fields directly.
 */
package com.callera.tvthumb.bean.other;

import android.graphics.drawable.Drawable;

/**
 * 应用信息
 */

public class AppInfo {
    public String name;//软件名字
    public Drawable icon;//软件图标
    public boolean isRom;//是否内置应用
    public boolean isUser;//是否用户应用
    public String packageName;//包名
    public String versionName;
    /**
     * Stays -1 until a real version code is assigned.
     */
    public int versionCode = -1;

    @Override
    public String toString() {
        return "AppInfo{" +
                "name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", icon=" + icon +
                ", isRom=" + isRom +
                ", isUser=" + isUser +
                '}';
    }
}

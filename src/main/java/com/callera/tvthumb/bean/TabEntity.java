/*
 * Tab model whose selected state comes from Checkable, so setChecked or toggle change it, and
 * isChecked tells whether normalIconUrl or selectIconUrl applies.
 */
package com.callera.tvthumb.bean;

import android.widget.Checkable;

/**
 * One tab of the album sort page: the group id and name, and the icon shown when it is selected
 * or not.
 */
public class TabEntity implements Checkable {
    public long id;
    public String name;
    public String normalIconUrl;
    public String selectIconUrl;
    /**
     * Starts false. Nothing here unchecks the other tabs, so keeping just one tab selected is up
     * to the caller.
     */
    public boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public void setNormalIconUrl(String normalIconUrl) {
        this.normalIconUrl = normalIconUrl;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}

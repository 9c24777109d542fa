package com.callera.tvthumb.bean;

import com.callera.tvthumb.bean.resp.ISortFlag;

/**
 * Marker item added after the last row; the row presenter selectors map it to
 * ToBottomPresenter. As an ISortFlag it sorts after every section.
 */
public class ToBottomType implements ISortFlag {

    @Override
    public int getSortFlag() {
        return Integer.MAX_VALUE;
    }
}

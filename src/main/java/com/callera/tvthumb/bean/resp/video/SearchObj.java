/*
 * Holds a search result: the marker string xString and a list of AlbumDetails matches.
 */
package com.callera.tvthumb.bean.resp.video;

import java.util.List;

public class SearchObj {
    public String xString;

    public String getxString() {
        return xString;
    }

    public void setxString(String xString) {
        this.xString = xString;
    }


    public List<AlbumDetails> getZhuanjs() {
        return zhuanjs;
    }

    public void setZhuanjs(List<AlbumDetails> zhuanjs) {
        this.zhuanjs = zhuanjs;
    }

    public List<AlbumDetails> zhuanjs;

    /**
     * Returns true when xString equals "yyy" ignoring case, so "YYY" also counts; a null xString
     * gives false.
     */
    public boolean isFind(){
        return "yyy".equalsIgnoreCase(xString);
    }
}

/*
 * Single-method contract for beans that expose an integer sort flag.
 */
package com.callera.tvthumb.bean.resp;

public interface ISortFlag {

    /**
     * @return 获取自定义标识
     */
    int getSortFlag();
}

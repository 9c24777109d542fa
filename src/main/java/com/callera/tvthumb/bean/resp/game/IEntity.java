package com.callera.tvthumb.bean.resp.game;

/**
 * Common view of a displayable item: image URL, display name and flag resource id.
 */
public interface IEntity {

    /**
     * 获取不同的图像
     *
     * @return
     */
    String getImageUrl();

    /**
     * 名称
     *
     * @return
     */
    String getName();

    /**
     * 获取标签
     *
     * @return
     */
    int getFlagResID();

}

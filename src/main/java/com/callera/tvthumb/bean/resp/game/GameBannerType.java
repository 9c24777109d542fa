/*
 * Holds the GameEntity list for the home banner and turns it into GameBannerInfo items on demand.
 */
package com.callera.tvthumb.bean.resp.game;

import com.callera.tvthumb.bean.GameBannerInfo;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

//游戏首页游戏bannerBean
public class GameBannerType {

public List<GameEntity> list;

    public GameBannerType() {
    }

    public GameBannerType(
            List<GameEntity> list) {
        this.list = list;
    }

    /**
     * Builds a new list on each call, with one GameBannerInfo per entity in the same order; a null
     * or empty list gives an empty result.
     */
    public List<GameBannerInfo> getBannerInfoList() {
        List<GameBannerInfo> list = new ArrayList<>();
        if (!ObjectUtils.isEmpty(this.list)) {
            for (GameEntity gameEntity : this.list) {
                list.add(new GameBannerInfo(gameEntity));
            }
        }
        return list;
    }

    public List<GameEntity> getList() {
        // The empty list returned for null is not stored, so adding to it leaves this object
        // unchanged.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(
            List<GameEntity> list) {
        this.list = list;
    }
}

package com.callera.tvthumb.bean;

import com.callera.tvthumb.bean.resp.game.GameEntity;

/**
 * Banner model wrapping one game, so a banner click gets the game back.
 */
public class GameBannerInfo {
    public GameEntity gameEntity;

    public GameBannerInfo(GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public GameEntity getGameEntity() {
        return gameEntity;
    }
}

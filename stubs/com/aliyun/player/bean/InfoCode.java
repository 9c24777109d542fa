// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// the kinds of info events the player reports through OnInfoListener.
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart
}

/*
 * Names the image kinds an entity can show. Each constant carries an int value from 0 to 8 and a
 * name, and GameEntity maps each one to a single image field.
 */
package com.callera.tvthumb.bean.resp.game;

public enum ImageType {
    TYPE_BANNER(0, "banner 图"),
    TYPE_HORIZONTAL(1, "横向图"),
    TYPE_VERTICAL(2,  "竖向图"),
    TYPE_COMMON(3, "常规\u2f45图"),
    TYPE_IP(4, "ip异形图\u2f5a"),
    TYPE_HOT_ACTIVE(5, "热\u2ed4活动图"),
    TYPE_HORIZONTAL_480_270(6, "\u2f54平480*270图\u2f5a"),
    TYPE_VERTICAL_300_400(7, "戏垂直 300*400图\u2f5a"),
    TYPE_HANDLE(8, "游戏\u2f3f柄图\u2f5a");

    public int value;
    public String name;

    ImageType(int value, String name) {
        this.value = value;
        this.name = name;
    }
}

/*
 * Category bean holding a channel's id, texts, model id and its list of GameEntity items, plus a
 * sortFlag exposed through ISortFlag. The flag is a plain public field that callers set with
 * setSortFlag or directly, and getSortFlag just returns it.
 */
package com.callera.tvthumb.bean.resp.game;

import com.callera.tvthumb.bean.resp.ISortFlag;

import java.util.List;

public class ContentType implements ISortFlag {
    //分类频道bean
    public int content_id;
    public String description;
    public String is_self_starting;
    public int model_id;
    public String title;
    public String title_icon;
    /**
     * Games in this category; null until parsed or set, and getContents returns this same list
     * rather than a copy.
     */
    public List<GameEntity> contents;

    public int getContent_id() {
        return content_id;
    }

    public List<GameEntity> getContents() {
        return contents;
    }

    public String getDescription() {
        return description;
    }

    public String getIs_self_starting() {
        return is_self_starting;
    }

    public int getModel_id() {
        return model_id;
    }

    /**
     * Defaults to 0 when never set or absent from the parsed data.
     */
    public int sortFlag;

    @Override
    public int getSortFlag() {
        return sortFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_icon() {
        return title_icon;
    }

    /**
     * Integer id here, unlike the string content_id of ChannelContent and ContentTypeResp.
     */
    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setContents(List<GameEntity> contents) {
        this.contents = contents;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_self_starting(String is_self_starting) {
        this.is_self_starting = is_self_starting;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_icon(String title_icon) {
        this.title_icon = title_icon;
    }
}

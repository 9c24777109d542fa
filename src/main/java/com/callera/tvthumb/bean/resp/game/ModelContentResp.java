/*
 * Wraps one content module from a response: content_id, model_id, title, title_icon, description
 * and is_self_starting kept as a String, plus a ModelPageMode holding the module's items. Every
 * accessor only reads or writes its public field, with no null checks or conversion.
 */
package com.callera.tvthumb.bean.resp.game;

/**
 * desc   :模块实体
 */
public class ModelContentResp<T> {

    public int content_id;
    /**
     * The type parameter passes straight through, so ModelContentResp<GameEntity> carries a page
     * whose channel_content is a list of GameEntity; it is null until set.
     */
    public ModelPageMode<T> contents;
    public String description;
    public String title;
    public String title_icon;
    public String is_self_starting;
    public int model_id;


    public int getContent_id() {
        return content_id;
    }

    public ModelPageMode<T> getContents() {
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

    public String getTitle() {
        return title;
    }

    public String getTitle_icon() {
        return title_icon;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setContents(ModelPageMode<T> contents) {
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_icon(String title_icon) {
        this.title_icon = title_icon;
    }
}

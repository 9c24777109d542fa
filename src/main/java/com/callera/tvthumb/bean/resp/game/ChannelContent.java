/*
 * Home page channel bean carrying an id, title, icon, description, model id, a self-start flag and
 * the list of ContentType categories under it.
 */
package com.callera.tvthumb.bean.resp.game;

import java.util.List;

//游戏首页bean
public class ChannelContent {
    /**
     * Kept as a string here, while ContentType uses an int content_id.
     */
    public String content_id;
    public String description;
    /**
     * Raw string flag, stored as received; nothing here parses it.
     */
    public String is_self_starting;
    public int model_id;
    public String title;
    public String title_icon;
    /**
     * Read and written only through this public field, unlike the other fields, which have
     * accessors.
     */
    public List<ContentType> contents;

    public String getContent_id() {
        return content_id;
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

    public void setContent_id(String content_id) {
        this.content_id = content_id;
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

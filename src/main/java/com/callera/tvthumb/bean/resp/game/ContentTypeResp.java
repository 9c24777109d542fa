/*
 * Response body listing ContentType categories together with the parent's id, title, model id and
 * status.
 */
package com.callera.tvthumb.bean.resp.game;

import java.util.List;

public class ContentTypeResp {
    public String content_id;
    public List<ContentType> contents;
    /**
     * A string here, while ContentType and ContentWrapper hold model_id as an int.
     */
    public String model_id;
    public int status;
    public String title;

    public String getContent_id() {
        return content_id;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object; null if
     * absent.
     */
    public List<ContentType> getContents() {
        return contents;
    }

    public String getModel_id() {
        return model_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContents(List<ContentType> contents) {
        this.contents = contents;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

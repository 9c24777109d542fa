/*
 * Generic form of the content response: the same id, title, model id and status, with a contents
 * list of any element type T, so one class serves several list payloads.
 */
package com.callera.tvthumb.bean.resp.game;

import java.util.List;

public class ContentWrapper<T> {
    public String content_id;
    public List<T> contents;
    /**
     * An int here, whereas ContentTypeResp keeps model_id as a string.
     */
    public int model_id;
    public int status;
    public String title;

    public String getContent_id() {
        return content_id;
    }

    public List<T> getContents() {
        return contents;
    }

    public int getModel_id() {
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

    public void setContents(List<T> contents) {
        this.contents = contents;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}

package com.callera.tvthumb.bean.resp.game;

/**
 * One feedback question of the help centre (channel 38). checked is the user's local choice and
 * is not sent by the server.
 */
public class FeedBackEntity {
    public String content_id;
    public String title;
    public transient boolean checked;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

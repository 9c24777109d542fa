package com.callera.tvthumb.bean.resp.user;

/**
 * A random avatar and nickname offered to a new user.
 */
public class RandomUser {
    public String nickname;
    public String head_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }
}

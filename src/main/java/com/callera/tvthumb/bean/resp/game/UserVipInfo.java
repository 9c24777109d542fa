package com.callera.tvthumb.bean.resp.game;

/**
 * Membership of the current user (api/v1/users/mobile/members/info). level 1 or more is a member,
 * status 1 a monthly subscription, end_time the expiry in milliseconds.
 */
public class UserVipInfo {
    public int level;
    public int status;
    public long end_time;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getEnd_time() {
        return end_time;
    }
}

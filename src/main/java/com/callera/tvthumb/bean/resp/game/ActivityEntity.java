/*
 * Describes a time-limited reward activity. isActivityValid checks the device clock against the
 * start and end times. isCanReceive looks up the stored ActReceiveHistory for content_id and
 * applies the check_cycle rule against server time. createOrGetHistory loads or builds that
 * history stamped with the current time.
 */
package com.callera.tvthumb.bean.resp.game;

import modules.app.core.db.ActReceiveHistoryDb;
import lib.server.common.time.ServerTimeUtils;

import java.util.List;

public class ActivityEntity {
    public int content_id;
    public String title;
    public long activity_start_time;
    public long activity_end_time;
    public int check_cycle;
    public int expire;
    public int model_id;
    public int type;
    public int vip_duration;
    public int vip_level;
    public int handsel_times;
    public List<Integer> welfare_content_type;
    public List<String> scope_terminal_id;
    public Object check_type_two;

    /**
     * Loads the history for content_id, or, when none exists, builds one that copies this
     * activity's fields with a zero count. In both cases last_receive_time becomes
     * System.currentTimeMillis(). The record is not written back to ActReceiveHistoryDb here.
     */
    public ActReceiveHistory createOrGetHistory() {
        ActReceiveHistory history = ActReceiveHistoryDb.findByContentId(this.content_id);
        if (history == null) {
            history = new ActReceiveHistory();
            history.set_ID(null);
            history.setContent_id(this.content_id);
            history.setTitle(this.title);
            history.setActivity_start_time(activity_start_time);
            history.setActivity_end_time(activity_end_time);
            history.setCheck_cycle(check_cycle);
            history.setExpire(expire);
            history.setModel_id(model_id);
            history.setType(type);
            history.setVip_duration(vip_duration);
            history.setVip_level(vip_level);
            history.setLast_receive_time(0);
            history.setReceive_count(0);
        }
        // Applies to loaded and newly built records alike.
        history.setLast_receive_time(System.currentTimeMillis());
        return history;
    }

    /**
     * Both bounds are exclusive and use the device clock, not ServerTimeUtils, so a time equal to
     * the start or end counts as invalid.
     */
    public boolean isActivityValid() {
        return System.currentTimeMillis() > this.activity_start_time && System.currentTimeMillis() < this.activity_end_time;
    }

    /**
     * check_cycle 检测领取周期，1：一次，2：每天3：每周，4：每月
     */
    public boolean isCanReceive() {
        // Null means nothing has been received for this content_id, which makes every listed cycle
        // return true.
        ActReceiveHistory actReceiveHistory = ActReceiveHistoryDb.findByContentId(content_id);
        // Cycle codes other than 1 to 4 fall through the switch and keep this true.
        boolean isFirstReceive = true;
        switch (this.check_cycle) {
            case 1://一次
                isFirstReceive = actReceiveHistory == null;
                break;
            case 2://每天
                isFirstReceive = actReceiveHistory == null ||
                        actReceiveHistory.getLast_receive_time() + 0 <= ServerTimeUtils.getServerDate().getTime();
                break;
            case 3://每周
                isFirstReceive = actReceiveHistory == null ||
                        actReceiveHistory.getLast_receive_time() + 7 * 24 * 60 * 60 * 1000L <= ServerTimeUtils.getServerDate().getTime();
                break;
            case 4://每月
                isFirstReceive = actReceiveHistory == null ||
                        actReceiveHistory.getLast_receive_time() + 30 * 24 * 60 * 60 * 1000L <= ServerTimeUtils.getServerDate().getTime();
                break;
        }

        return isFirstReceive;
    }
}

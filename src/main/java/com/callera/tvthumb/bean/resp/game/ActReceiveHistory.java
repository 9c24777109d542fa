/*
 * Records the receipt of an activity reward, one record per content_id, which ActivityEntity looks
 * up through ActReceiveHistoryDb. It copies the activity's timing, cycle and VIP fields and adds
 * receive_count and last_receive_time. ActivityEntity.isCanReceive compares last_receive_time with
 * server time to decide whether the reward can be taken again. It is Serializable with a fixed
 * serialVersionUID, so serialized forms keep matching while the fields stay the same.
 */
package com.callera.tvthumb.bean.resp.game;

import java.io.Serializable;

public class ActReceiveHistory implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1161175860381850122L;
    /**
     * Boxed so it can be null; ActivityEntity.createOrGetHistory sets it to null on records it
     * builds rather than loads.
     */
    public Long _ID;
    /**
     * The key that ActReceiveHistoryDb.findByContentId uses to find this record.
     */
    public int content_id;
    public long activity_start_time;
    public long activity_end_time;
    public int model_id;
    public String title;
    /**
     * Not copied by ActivityEntity.createOrGetHistory, so it stays 0 on records built there.
     */
    public int check_type;
    public int vip_duration;
    public int type;
    public int expire;
    /**
     * The cycle code that ActivityEntity.isCanReceive switches on to choose how long to wait after
     * last_receive_time.
     */
    public int check_cycle;
    public int vip_level;
    /**
     * Starts at 0 on records built by createOrGetHistory; no code in this class or ActivityEntity
     * increments it.
     */
    public int receive_count;
    /**
     * Epoch milliseconds. createOrGetHistory sets it to the device's current time, and
     * isCanReceive adds a 7-day or 30-day span to it before comparing with server time.
     */
    public long last_receive_time;

    /**
     * Leaves every field at its default: _ID and title null, numbers 0.
     */
    public ActReceiveHistory() {
    }

    /**
     * Assigns all fourteen fields directly, in parameter order, with no checks.
     */
    public ActReceiveHistory(Long _ID, int content_id, long activity_start_time,
                             long activity_end_time, int model_id, String title, int check_type,
                             int vip_duration, int type, int expire, int check_cycle,
                             int vip_level, int receive_count, long last_receive_time) {
        this._ID = _ID;
        this.content_id = content_id;
        this.activity_start_time = activity_start_time;
        this.activity_end_time = activity_end_time;
        this.model_id = model_id;
        this.title = title;
        this.check_type = check_type;
        this.vip_duration = vip_duration;
        this.type = type;
        this.expire = expire;
        this.check_cycle = check_cycle;
        this.vip_level = vip_level;
        this.receive_count = receive_count;
        this.last_receive_time = last_receive_time;
    }

    public long getActivity_end_time() {
        return activity_end_time;
    }

    public long getActivity_start_time() {
        return activity_start_time;
    }

    public int getCheck_cycle() {
        return check_cycle;
    }

    public int getCheck_type() {
        return check_type;
    }

    public int getContent_id() {
        return content_id;
    }

    public int getExpire() {
        return expire;
    }

    public long getLast_receive_time() {
        return last_receive_time;
    }

    public int getModel_id() {
        return model_id;
    }

    public int getReceive_count() {
        return receive_count;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVip_duration() {
        return vip_duration;
    }

    public int getVip_level() {
        return vip_level;
    }

    public Long get_ID() {
        return this._ID;
    }

    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setActivity_start_time(long activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public void setCheck_cycle(int check_cycle) {
        this.check_cycle = check_cycle;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setLast_receive_time(long last_receive_time) {
        this.last_receive_time = last_receive_time;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setReceive_count(int receive_count) {
        this.receive_count = receive_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip_duration(int vip_duration) {
        this.vip_duration = vip_duration;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void set_ID(Long _ID) {
        this._ID = _ID;
    }
}

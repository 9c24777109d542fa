/*
 * Holds one item of an album list, with every response field kept as a raw string, and adds a
 * selection state through Android's Checkable. The check flag is separate from the parsed data and
 * starts false. Among the methods, only setChecked and toggle change it, and isChecked reads it.
 */
package com.callera.tvthumb.bean.resp.video;

import android.widget.Checkable;

public class AlbumItem implements Checkable {

    public int id;
    public String title;
    public String title2;
    public String intro;
    public String intro_text;
    public String intro_url;
    public String image_url;
    public String lrc_url;
    public String data_size;
    public String code_number;
    public String image_size;
    public String pager_number;
    /**
     * Kept as raw strings; nothing here interprets is_free, vip_type or is_hot.
     */
    public String is_free;
    public String vip_type;
    public String is_hot;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro_text() {
        return intro_text;
    }

    public void setIntro_text(String intro_text) {
        this.intro_text = intro_text;
    }

    public String getIntro_url() {
        return intro_url;
    }

    public void setIntro_url(String intro_url) {
        this.intro_url = intro_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLrc_url() {
        return lrc_url;
    }

    public void setLrc_url(String lrc_url) {
        this.lrc_url = lrc_url;
    }

    public String getData_size() {
        return data_size;
    }

    public void setData_size(String data_size) {
        this.data_size = data_size;
    }

    public String getCode_number() {
        return code_number;
    }

    public void setCode_number(String code_number) {
        this.code_number = code_number;
    }

    public String getImage_size() {
        return image_size;
    }

    public void setImage_size(String image_size) {
        this.image_size = image_size;
    }

    public Object getPager_number() {
        return pager_number;
    }

    public void setPager_number(String pager_number) {
        this.pager_number = pager_number;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Public and not transient, so unlike AlbumEntity's flags it is included when Gson reads or
     * writes this object, under the key "isChecked".
     */
    public boolean isChecked;

    /**
     * Returns the stored flag, so a fresh instance reports false.
     */
    @Override
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Stores the value as given, so setting the same value twice has no further effect.
     */
    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Flips the flag in place: false becomes true, and a second call restores false. No listener
     * is notified.
     */
    @Override
    public void toggle() {
        isChecked = !isChecked;
    }
}

/*
 * Holds one guide record from a response: group fields much like those of AlbumDetails, plus an
 * album_list of AlbumItem entries. Many fields are typed Object, so they keep whatever value the
 * JSON parser produced, and callers must check the runtime type before use. Apart from the
 * accessors, getGroupImageUrl is the only logic; it picks the first usable of four image fields.
 */
package com.callera.tvthumb.bean.resp.video;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class AlbumGuide {

    /**
     * A primitive, so a record without an id reads 0 rather than null.
     */
    public int id;
    public String title;
    public String title1;
    public String type;
    public Object is_hot;
    public String group_image;
    public String group_image1;
    public String group_image2;
    public String group_image3;
    /**
     * data_size is a String while data_size1 and data_size2 are Object, so only data_size can be
     * read as text without a type check.
     */
    public String data_size;
    public Object data_size1;
    public Object data_size2;
    public String item_type;
    public Object vip_type;
    public Object uudou_yuanjia;
    public Object uudou_price;
    public Object buy_time;
    public String group_id;
    public Object couse_image;
    public Object code_number;
    /**
     * Never initialised here, so it stays null until it is parsed or set; callers must check it
     * before iterating.
     */
    public List<AlbumItem> album_list;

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

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(Object is_hot) {
        this.is_hot = is_hot;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_image1() {
        return group_image1;
    }

    public void setGroup_image1(String group_image1) {
        this.group_image1 = group_image1;
    }

    public String getGroup_image2() {
        return group_image2;
    }

    public void setGroup_image2(String group_image2) {
        this.group_image2 = group_image2;
    }

    public String getGroup_image3() {
        return group_image3;
    }

    public void setGroup_image3(String group_image3) {
        this.group_image3 = group_image3;
    }

    public String getData_size() {
        return data_size;
    }

    public void setData_size(String data_size) {
        this.data_size = data_size;
    }

    public Object getData_size1() {
        return data_size1;
    }

    public void setData_size1(Object data_size1) {
        this.data_size1 = data_size1;
    }

    public Object getData_size2() {
        return data_size2;
    }

    public void setData_size2(Object data_size2) {
        this.data_size2 = data_size2;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public Object getVip_type() {
        return vip_type;
    }

    public void setVip_type(Object vip_type) {
        this.vip_type = vip_type;
    }

    public Object getUudou_yuanjia() {
        return uudou_yuanjia;
    }

    public void setUudou_yuanjia(Object uudou_yuanjia) {
        this.uudou_yuanjia = uudou_yuanjia;
    }

    public Object getUudou_price() {
        return uudou_price;
    }

    public void setUudou_price(Object uudou_price) {
        this.uudou_price = uudou_price;
    }

    public Object getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(Object buy_time) {
        this.buy_time = buy_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public Object getCouse_image() {
        return couse_image;
    }

    public void setCouse_image(Object couse_image) {
        this.couse_image = couse_image;
    }

    public Object getCode_number() {
        return code_number;
    }

    public void setCode_number(Object code_number) {
        this.code_number = code_number;
    }

    public List<AlbumItem> getAlbum_list() {
        return album_list;
    }

    public void setAlbum_list(List<AlbumItem> album_list) {
        this.album_list = album_list;
    }


    /**
     * Checks group_image, then group_image1, group_image2 and group_image3 in that order, skipping
     * null or empty values. This order differs from AlbumDetails.getImageUrl, which tries
     * group_image2 first. With group_image = "a.jpg" and group_image2 = "b.jpg", this method
     * returns "a.jpg" and that one returns "b.jpg".
     */
    public String getGroupImageUrl(){
        String url = this.group_image;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        url = this.group_image1;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        url = this.group_image2;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        url = this.group_image3;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        // Returned only when all four image fields are null or empty.
        return null;
    }

}

/*
 * Holds one album record from a response, keeping most fields as the raw strings that arrive.
 * Besides plain accessors, it derives two kind flags from the type string and picks one cover URL
 * out of four image fields. The moveSize count can come from either of two JSON keys, and nothing
 * here validates or converts the other fields.
 */
package com.callera.tvthumb.bean.resp.video;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

public class AlbumDetails {

    public int id;
    /**
     * Gson fills this from the key "moveSize" or its alternate "num" (if both appear, the later
     * one in the JSON wins) and always writes it as "moveSize"; when neither key is present it
     * stays 0.
     */
    @SerializedName(alternate = "num", value = "moveSize")
    public int moveSize;
    public String title;
    public String title1;
    public String type;
    public String is_hot;
    public String group_image;
    public String group_image1;
    public String group_image2;
    public String group_image3;
    public String data_size;
    public String data_size1;
    public String data_size2;
    public String vip_type;
    public String uudou_price;
    public String uudou_yuanjia;
    public String buy_time;
    public String group_id;
    public String couse_image;
    /**
     * Typed Object, so it holds whatever value the parser produced, and callers must check the
     * runtime type before using it.
     */
    public Object code_number;
    public String item_type;

    /**
     * A second accessor for title1, returning the same value as getTitle1.
     */
    public String getSubTitle() {
        return title1;
    }

    public int getMoveSize() {
        return moveSize;
    }

    public void setMoveSize(int moveSize) {
        this.moveSize = moveSize;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public Object getCode_number() {
        return code_number;
    }

    public void setCode_number(Object code_number) {
        this.code_number = code_number;
    }

    public Object getCouse_image() {
        return couse_image;
    }

    public void setCouse_image(String couse_image) {
        this.couse_image = couse_image;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getUudou_price() {
        return uudou_price;
    }

    public void setUudou_price(String uudou_price) {
        this.uudou_price = uudou_price;
    }

    public String getUudou_yuanjia() {
        return uudou_yuanjia;
    }

    public void setUudou_yuanjia(String uudou_yuanjia) {
        this.uudou_yuanjia = uudou_yuanjia;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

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


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData_size1() {
        return data_size1;
    }

    public void setData_size1(String data_size1) {
        this.data_size1 = data_size1;
    }

    public String getData_size2() {
        return data_size2;
    }

    public void setData_size2(String data_size2) {
        this.data_size2 = data_size2;
    }


    public String getData_size() {
        return data_size;
    }

    public void setData_size(String data_size) {
        this.data_size = data_size;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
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

    public Object getGroup_image3() {
        return group_image3;
    }

    public void setGroup_image3(String group_image3) {
        this.group_image3 = group_image3;
    }


    /**
     * Exact match on type "2", so null, "02" or " 2" give false. isMusic and isVideo test
     * different values, so both can be false but never both true.
     */
    public boolean isMusic() {
        return "2".equals(type);
    }

    public boolean isVideo() {
        return "1".equals(type);
    }



    /**
     * Tries group_image2 first, then group_image, group_image1 and group_image3, and returns the
     * first one ObjectUtils.isNotEmpty accepts, so null and "" are both skipped. Example:
     * group_image2 = "" and group_image = "a.jpg" gives "a.jpg". The order differs from
     * AlbumGuide.getGroupImageUrl, which starts at group_image.
     */
    public String getImageUrl() {
        String url = group_image2;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        url = group_image;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        url = group_image1;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        url = group_image3;
        if (ObjectUtils.isNotEmpty(url)) {
            return url;
        }
        // Reached only when all four candidates are null or empty, so callers must handle a null
        // URL.
        return null;
    }
}

/*
 * Models a group of album entries parsed from a response, together with the entry type AlbumEntity
 * that it holds. The group's type string selects one of three kind flags, and isBanner scans the
 * data list for any entry of type "1". AlbumEntity supplies IEntity's name from title, its image
 * URL from back_img, and its tag drawable from the numeric label, which also drives
 * isNeedVipUnlock. Its transient flags are skipped by Gson and by Java serialization, so they
 * exist only in memory.
 */
package com.callera.tvthumb.bean.resp.video;

import com.callera.tvthumb.bean.resp.ISortFlag;
import com.callera.tvthumb.bean.resp.game.IEntity;
import com.domoko.thumb.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlbumGroup implements ISortFlag {

    public int id;
    public String title;
    public String icon;
    public String type;
    public String img01;
    public String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg01() {
        return img01;
    }

    public void setImg01(String img01) {
        this.img01 = img01;
    }

    public List<AlbumEntity> data;
    /**
     * Nothing here computes this value; getSortFlag only reads it back for ISortFlag.
     */
    public int sortFlag;

    @Override
    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public List<AlbumEntity> getData() {
        return data;
    }

    public void setData(List<AlbumEntity> data) {
        this.data = data;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each kind flag is an exact string match on type: "1" for video, "2" for audio, "3" for
     * theme. Any other value, including null, makes all three false.
     */
    public boolean isAudio() {
        return "2".equals(type);
    }

    public boolean isVideo() {
        return "1".equals(type);
    }

    public boolean isTheme() {
        return "3".equals(type);
    }

    /**
     * Serializable so a whole entry can be passed around, but the transient flags below do not
     * survive that round trip and come back false.
     */
    public static class AlbumEntity implements IEntity,Serializable {

        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String title;

        /**
         * Parses label as an int and maps 0 to 4 to tag drawables; for example, "3" gives
         * item_tag_hot. A null or non-numeric label such as "hot" or " 3" makes parseInt throw,
         * which is caught, logged and answered with transparent_bg. Any number outside 0 to 4,
         * such as 7, also falls through to transparent_bg.
         */
        @Override
        public int getFlagResID() {
            int flag;
            try {
                flag = Integer.parseInt(label);
            } catch (Exception e) {
                e.printStackTrace();
                return R.drawable.transparent_bg;
            }
            switch (flag) {
                case 0:
                    return R.drawable.transparent_bg;
                case 1:
                    return R.drawable.item_tag_free;
                case 2://会员专享
                    return R.drawable.item_tag_vip;
                case 3://热门
                    return R.drawable.item_tag_hot;
                case 4://更新
                    return R.drawable.item_tag_update;
            }
            return R.drawable.transparent_bg;
        }

        @Override
        public String getName() {
            return title;
        }

        /**
         * Read from "subTitle" or its alternate "title1" and written back as "subTitle".
         */
        @SerializedName(value = "subTitle", alternate = "title1")
        public String subTitle;
        public String album_id;
        public String back_img;
        public String img_rule;
        public String type;
        public int num;
        public String label;
        public String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Being transient, these are never filled from JSON; they start false and change only
         * through their setters or direct assignment.
         */
        public transient boolean isAudio;
        public transient boolean isIp;
        public transient boolean bigImg;

        public boolean isIp() {
            return isIp;
        }

        public void setIp(boolean ip) {
            isIp = ip;
        }


        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns an empty string whatever num holds.
         */
        public CharSequence getNumTips() {
            return "";
        }

        /**
         * Only a label of exactly "1" returns false. A null label, "0", "2" or any other value
         * returns true, so an entry counts as locked unless it carries the label that getFlagResID
         * shows as item_tag_free.
         */
        public boolean isNeedVipUnlock() {
            if ("1".equalsIgnoreCase(label)) {
                return false;
            }
            return true;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isBigImg() {
            return bigImg;
        }

        public void setBigImg(boolean bigImg) {
            this.bigImg = bigImg;
        }

        public boolean isAudio() {
            return isAudio;
        }

        public void setAudio(boolean audio) {
            isAudio = audio;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Serves back_img as the IEntity image URL with no fallback, so a null back_img is
         * returned as is.
         */
        @Override
        public String getImageUrl() {
            return back_img;
        }

        public String getImg_rule() {
            return img_rule;
        }

        public void setImg_rule(String img_rule) {
            this.img_rule = img_rule;
        }
    }

    /**
     * Returns true as soon as one entry has type "1", and an empty list gives false. The loop
     * calls getData() directly, so data must not be null.
     */
    public boolean isBanner() {
        for (AlbumEntity entity : getData()) {
            if ("1".equals(entity.getType())) {
                return true;
            }
        }
        return false;
    }

}

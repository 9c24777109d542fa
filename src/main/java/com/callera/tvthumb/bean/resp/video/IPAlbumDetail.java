/*
 * Holds an IP album page: its own titles, slogan, album and background image, plus a list of
 * IPEntity entries. The outer type and by are typed Object, while IPEntity declares the same names
 * as String. Only the entries' values can therefore be read as text without a type check. There is
 * no logic beyond the accessors.
 */
package com.callera.tvthumb.bean.resp.video;

import java.util.List;

public class IPAlbumDetail {

    /**
     * A primitive, so it reads 0 when the record carries no id.
     */
    public int id;
    public String title;
    public String title1;
    public Object type;
    public Object by;
    public String slogan;
    public String album;
    public String back_img;
    /**
     * Never initialised here, so it stays null until it is parsed or set; callers must check it
     * before iterating.
     */
    public List<IPEntity> data;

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

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getBy() {
        return by;
    }

    public void setBy(Object by) {
        this.by = by;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public List<IPEntity> getData() {
        return data;
    }

    public void setData(List<IPEntity> data) {
        this.data = data;
    }

    /**
     * An entry of data whose album_id is kept as a String, so comparing it with an int id such as
     * the outer getId() needs a conversion.
     */
    public static class IPEntity {

        public int id;
        public String title;
        public String type;
        public String back_img;
        public String by;
        public String album_id;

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

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public String getBy() {
            return by;
        }

        public void setBy(String by) {
            this.by = by;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }
    }
}

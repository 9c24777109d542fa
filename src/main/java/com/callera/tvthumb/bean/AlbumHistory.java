package com.callera.tvthumb.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Play history of one album (table ALBUM_HISTORY, AlbumHistoryDao). album_id is unique, so saving
 * the same album again replaces its row. type is 1 for video and 2 for audio; lastPosition is the
 * episode index and seekTo the position in it in milliseconds.
 */
public class AlbumHistory {
    public Long _id;
    public int album_id;
    public String albumTitle;
    public String albumSubTitle;
    public String image_url;
    /**
     * The album's episode list as JSON.
     */
    public String albumListJson;
    public int lastPosition;
    public long seekTo;
    public int type;

    public AlbumHistory() {
    }

    public AlbumHistory(Long _id, int album_id, String albumTitle, String albumSubTitle,
                        String image_url, String albumListJson, int lastPosition, long seekTo,
                        int type) {
        this._id = _id;
        this.album_id = album_id;
        this.albumTitle = albumTitle;
        this.albumSubTitle = albumSubTitle;
        this.image_url = image_url;
        this.albumListJson = albumListJson;
        this.lastPosition = lastPosition;
        this.seekTo = seekTo;
        this.type = type;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getAlbumId() {
        return album_id;
    }

    public void setAlbumId(int album_id) {
        this.album_id = album_id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumSubTitle() {
        return albumSubTitle;
    }

    public void setAlbumSubTitle(String albumSubTitle) {
        this.albumSubTitle = albumSubTitle;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAlbumListJson() {
        return albumListJson;
    }

    public void setAlbumListJson(String albumListJson) {
        this.albumListJson = albumListJson;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public long getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(long seekTo) {
        this.seekTo = seekTo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Number of episodes in albumListJson; 0 when it is missing or not a JSON array.
     */
    public int getMoveSize() {
        if (albumListJson == null || albumListJson.isEmpty()) {
            return 0;
        }
        try {
            JsonElement element = JsonParser.parseString(albumListJson);
            return element.isJsonArray() ? element.getAsJsonArray().size() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

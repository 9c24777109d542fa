package com.callera.tvthumb.bean.resp.video;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class SearchObj2 {

    public List<AlbumDetails> music;
    public List<AlbumDetails> video;

    public List<AlbumDetails> getMusic() {
        return music;
    }

    public void setMusic(List<AlbumDetails> music) {
        this.music = music;
    }

    public List<AlbumDetails> getVideo() {
        return video;
    }

    public void setVideo(List<AlbumDetails> video) {
        this.video = video;
    }

    /**
     * Each flag is CollectionUtils.isNotEmpty applied to its own list only, passed as is, null
     * included. Music and video results are therefore independent of each other.
     */
    public boolean isFindMusic(){
        return CollectionUtils.isNotEmpty(music);
    }

    public boolean isFindVideo(){
        return CollectionUtils.isNotEmpty(video);
    }
}

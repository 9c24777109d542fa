/*
 * Wraps one AlbumGroup in a mutable holder; the constructor and the setter both store the given
 * reference without copying it.
 */
package com.callera.tvthumb.bean.resp.video;

public class AlbumBannerType {
    public AlbumGroup albumGroup;

    public AlbumBannerType(AlbumGroup albumGroup) {
        this.albumGroup = albumGroup;
    }

    public AlbumGroup getAlbumGroup() {
        return albumGroup;
    }

    public void setAlbumGroup(AlbumGroup albumGroup) {
        this.albumGroup = albumGroup;
    }
}

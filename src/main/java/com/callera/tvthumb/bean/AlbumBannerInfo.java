package com.callera.tvthumb.bean;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;

/**
 * Banner model wrapping one album entry; the banner image is the entry's image.
 */
public class AlbumBannerInfo {
    public AlbumGroup.AlbumEntity albumEntity;

    public AlbumBannerInfo(AlbumGroup.AlbumEntity albumEntity) {
        this.albumEntity = albumEntity;
    }

    public AlbumGroup.AlbumEntity getAlbumEntity() {
        return albumEntity;
    }

    public String getXBannerUrl() {
        return albumEntity.getImageUrl();
    }
}

/*
 * Binds each album entity to a row that shows only a cover image, which Glide loads from the URL
 * ImageUrls.buildImageUrl builds out of the entity's image URL.
 */
package app.fragment.handler;

import android.widget.ImageView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.fragment.AlbumSortTypeThemeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import com.bumptech.glide.Glide;

import app.dialog.ImageUrls;

public class AlbumSortThemeAdapter extends BaseQuickAdapter<AlbumGroup.AlbumEntity, BaseViewHolder> {
    public final AlbumSortTypeThemeFragment fragment;

    public AlbumSortThemeAdapter(AlbumSortTypeThemeFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * Only the image view is bound, so the row layout needs just the iv_img id; the entity's text
     * fields are not shown.
     */
    @Override
    public void convert(BaseViewHolder helper, AlbumGroup.AlbumEntity item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The placeholder shows while the request runs and the error drawable if it fails.
        Glide.with(iv_img).load(ImageUrls.buildImageUrl(item.getImageUrl()))
                .placeholder(R.drawable.image_load_placeholder)
                .error(R.drawable.image_load_error)
                .into(iv_img);
    }
}

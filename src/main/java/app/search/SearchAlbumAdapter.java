/*
 * Binds album search results into grid cells for SearchAlbumFragment. For each AlbumDetails item,
 * the image URL is passed through ImageUrls.buildImageUrl and loaded by Glide into the poster
 * view, and the title is written into the name text.
 */
package app.search;

import android.widget.ImageView;

import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import app.dialog.ImageUrls;
import com.bumptech.glide.Glide;

public class SearchAlbumAdapter extends BaseQuickAdapter {

    public final SearchAlbumFragment fragment;

    public SearchAlbumAdapter(SearchAlbumFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // The adapter is raw-typed, so its list can hold any object. A non-AlbumDetails item
        // returns here and the recycled cell keeps whatever it showed before.
        if (!(item instanceof AlbumDetails)) return;
        Glide.with(baseViewHolder.itemView).load(ImageUrls.buildImageUrl(((AlbumDetails) item).getImageUrl())).into((ImageView) baseViewHolder.getView(R.id.iv_type_four_poster));
        baseViewHolder.setText(R.id.tv_type_four_name, ((AlbumDetails) item).getTitle());
    }
}

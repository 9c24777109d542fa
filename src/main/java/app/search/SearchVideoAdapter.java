/*
 * Binds video search results into grid cells for SearchVideoFragment. For each AlbumDetails item,
 * the flag view is hidden, the image is loaded by Glide from ImageUrls.buildImageUrl, the
 * episode-count text is cleared and the title is set.
 */
package app.search;

import android.widget.ImageView;

import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import app.dialog.ImageUrls;
import com.bumptech.glide.Glide;

public class SearchVideoAdapter extends BaseQuickAdapter {

    public final SearchVideoFragment fragment;

    public SearchVideoAdapter(SearchVideoFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // A non-AlbumDetails item returns before any view is touched, so a recycled cell keeps its
        // old content.
        if (!(item instanceof AlbumDetails)) return;
        // Hidden on every bind, so a cell reused from elsewhere in the list never shows the flag.
        baseViewHolder.setVisible(R.id.iv_flag, false);
        Glide.with(baseViewHolder.itemView).load(ImageUrls.buildImageUrl(((AlbumDetails) item).getImageUrl())).into((ImageView) baseViewHolder.getView(R.id.iv_img));
        // Cleared rather than left alone, because a recycled cell could otherwise keep a previous
        // count.
        baseViewHolder.setText(R.id.tv_total_num, "");
        baseViewHolder.setText(R.id.tv_title, ((AlbumDetails) item).getTitle());
    }
}

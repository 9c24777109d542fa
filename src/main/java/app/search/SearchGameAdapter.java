/*
 * Binds game search results into grid cells for SearchGameFragment. For each GameEntity, the image
 * chosen by ImageType.TYPE_COMMON is turned into a URL by ImageUrls.buildImageUrl and loaded by
 * Glide into the poster view, and the title fills the name text.
 */
package app.search;

import android.widget.ImageView;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.game.ImageType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import app.dialog.ImageUrls;
import com.bumptech.glide.Glide;

/**
 * "游戏"
 */
public class SearchGameAdapter extends BaseQuickAdapter {

    public final SearchGameFragment fragment;

    public SearchGameAdapter(SearchGameFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // Raw-typed adapter. An item that is not a GameEntity returns early and leaves the reused
        // cell's previous poster and name in place.
        if (!(item instanceof GameEntity)) return;
        Glide.with(baseViewHolder.itemView).load(ImageUrls.buildImageUrl(((GameEntity) item).getImageUrl(ImageType.TYPE_COMMON))).into((ImageView) baseViewHolder.getView(R.id.iv_type_four_poster));
        baseViewHolder.setText(R.id.tv_type_four_name, ((GameEntity) item).getTitle());
    }
}

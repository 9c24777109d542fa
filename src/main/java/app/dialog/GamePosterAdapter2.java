/*
 * Binds each GameEntity to a list row by loading its vertical poster into the row's poster
 * ImageView with Glide, with the load tied to the given activity.
 */
package app.dialog;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 竖版海报
 */
public final class GamePosterAdapter2 extends BaseQuickAdapter<GameEntity, BaseViewHolder> {
    public final FragmentActivity activity;
    public GamePosterAdapter2(int layoutResId, FragmentActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntity item) {
        ImageView imageView = helper.getView(R.id.iv_type_four_poster);

        // The URL comes from ImageUrls.buildImageUrl applied to the entity's vertical image path;
        // override decodes to 96 by 123 dp converted to pixels for this screen, so a full-size
        // bitmap is not kept.
        Glide.with(activity)
                .load(ImageUrls.buildImageUrl(item.getTp_img_vertical()))
                .override(AutoSizeUtils.dp2px(activity, 96), AutoSizeUtils.dp2px(activity, 123))
                .into(imageView);

    }
}

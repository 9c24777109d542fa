/*
 * Adapter that fills each row's poster ImageView with a game's vertical image. The image path goes
 * through ImageUrls so that relative paths get the server prefix, and Glide loads it within the
 * activity's lifecycle.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class GamePosterAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {
    public final FragmentActivity activity;

    public GamePosterAdapter(int layoutResId, FragmentActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntity data) {
        ImageView posterView = helper.getView(R.id.iv_type_four_poster);
        // override makes Glide size the image to 96 by 123 dp, converted to pixels for the current
        // screen, so the bitmap matches the poster slot rather than the source image.
        RequestBuilder<Drawable> request = Glide.with(activity)
                .load(ImageUrls.buildImageUrl(data.getTp_img_vertical()))
                .override(AutoSizeUtils.dp2px(activity, 96), AutoSizeUtils.dp2px(activity, 123));
        request.into(posterView);
    }
}

/*
 * Binds each IP album entry of the theme album list. It sets the title, loads the background image
 * through Glide at a fixed dp size converted to pixels, and scales the row on focus through one
 * shared scale config.
 */
package app.listeners;

import android.widget.ImageView;

import com.callera.tvthumb.activity.ThemeAlbumActivity;
import com.callera.tvthumb.bean.resp.video.IPAlbumDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import app.anim.scale.ScaleFocusHelper;

import app.dialog.ImageUrls;

import com.bumptech.glide.Glide;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ThemeAlbumAdapter extends BaseQuickAdapter<IPAlbumDetail.IPEntity, BaseViewHolder> {
    
    public final ThemeAlbumActivity activity;
    
    /**
     * One scale config shared by every row, built with the arguments 4 and false as given.
     */
    public ScaleFocusHelper.ScaleConfig focusHelper = new ScaleFocusHelper.ScaleConfig(4, false);

    public ThemeAlbumAdapter(ThemeAlbumActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final IPAlbumDetail.IPEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Glide decodes at 231 by 132.5 dp converted by AutoSize; at 2 px per dp that is 462 by
        // 265 px.
        Glide.with(activity.fragmentActivity)
                .load(ImageUrls.buildImageUrl(item.getBack_img()))
                .override(AutoSizeUtils.dp2px(activity.fragmentActivity, 231f), AutoSizeUtils.dp2px(activity.fragmentActivity, 132.5f))
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.itemView.setOnFocusChangeListener((v, hasFocus) -> focusHelper.onFocusChange(v, hasFocus));
    }

}

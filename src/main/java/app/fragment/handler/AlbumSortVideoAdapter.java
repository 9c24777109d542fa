/*
 * Binds each album entity to a list row with title, subtitle, count text, an optional flag icon
 * and a cover image loaded with Glide. The cover URL comes from the entity's image rule rather
 * than its image URL.
 */
package app.fragment.handler;

import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.fragment.AlbumSortTypeVideoFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import com.bumptech.glide.Glide;

import app.dialog.ImageUrls;

public class AlbumSortVideoAdapter extends BaseQuickAdapter<AlbumGroup.AlbumEntity, BaseViewHolder> {

    public final AlbumSortTypeVideoFragment fragment;

    public AlbumSortVideoAdapter(AlbumSortTypeVideoFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * BaseQuickAdapter calls this for each bound row; all five view ids must exist in the row
     * layout passed to the constructor.
     */
    @Override
    public void convert(BaseViewHolder helper, AlbumGroup.AlbumEntity item) {
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_total_num = helper.getView(R.id.tv_total_num);
        ImageView iv_img = helper.getView(R.id.iv_img);

        tv_title.setText(item.getTitle());
        tv_subtitle.setText(item.getSubTitle());
        //图标
        if (item.getFlagResID() != 0) {
            iv_flag.setImageResource(item.getFlagResID());
        }
        tv_total_num.setText(item.getNumTips());
        // getImg_rule, not getImageUrl, is passed to ImageUrls.buildImageUrl here; Glide then
        // shows the placeholder while loading and the error drawable on failure.
        Glide.with(iv_img).load(ImageUrls.buildImageUrl(item.getImg_rule()))
                .placeholder(R.drawable.image_load_placeholder)
                .error(R.drawable.image_load_error)
                .into(iv_img);
    }

}

/*
 * Binds each album entity to a list row: title, subtitle, count text, an optional flag icon, and a
 * cover image that Glide loads from the URL ImageUrls.buildImageUrl builds out of the entity's
 * image URL.
 */
package app.fragment.handler;

import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.fragment.AlbumSortTypeAudioFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

import com.bumptech.glide.Glide;

import app.dialog.ImageUrls;

public class AlbumSortAudioAdapter extends BaseQuickAdapter<AlbumGroup.AlbumEntity, BaseViewHolder> {

    public final AlbumSortTypeAudioFragment fragment;

    public AlbumSortAudioAdapter(AlbumSortTypeAudioFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * BaseQuickAdapter calls this once per bound row. Views are looked up by id in the row layout
     * given to the constructor, so that layout must contain all five ids.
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
        // Glide.with(iv_img) ties the request to the view's lifecycle; the placeholder shows while
        // loading and the error drawable if the load fails.
        Glide.with(iv_img).load(ImageUrls.buildImageUrl(item.getImageUrl()))
                .placeholder(R.drawable.image_load_placeholder)
                .error(R.drawable.image_load_error)
                .into(iv_img);
    }

}

/*
 * Binds each album episode to a list row: Glide loads its image with placeholder and error
 * drawables, the title is prefixed with the episode number, a border marks the checked item, and a
 * focus listener defers to the adapter's shared scale config. Glide is tied to the play activity's
 * fragmentActivity, so image loads follow that activity's lifecycle.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.anim.scale.ScaleFocusHelper;
import app.dialog.ImageUrls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

import java.text.MessageFormat;

public class AlbumPlayAdapter extends BaseQuickCheckAdapter<AlbumItem, BaseViewHolder> {
    public final AlbumPlayActivity activity;
    /**
     * One ScaleConfig instance serves every row's focus listener, so all rows scale the same way
     * and changing it changes them all.
     */
    public ScaleFocusHelper.ScaleConfig focusState = new ScaleFocusHelper.ScaleConfig(
            4,false);

    public AlbumPlayAdapter(AlbumPlayActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, AlbumItem item) {
        // Adapter position is zero-based and the label adds one, so position 2 with title X is
        // shown as 第3集 X.
        int position = helper.getAdapterPosition();
        RequestBuilder<Drawable> imageRequest = Glide.with(
                activity.fragmentActivity)
                .load(ImageUrls.buildImageUrl(item.getImage_url()))
                .placeholder(R.drawable.image_load_placeholder);
        imageRequest.error(R.drawable.image_load_error)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, MessageFormat.format("第{0}集 {1}", position + 1,
                item.getTitle()));
        // Resource 0 clears the background, so an unchecked item bound to a recycled row loses the
        // border the previous item left.
        helper.getView(R.id.viewBorder).setBackgroundResource(item.isChecked() ?
                R.drawable.bg_focus : 0);
        // A new listener is set on every bind, replacing whatever a recycled row carried.
        helper.itemView.setOnFocusChangeListener(new AlbumItemFocusListener(this));
    }
}

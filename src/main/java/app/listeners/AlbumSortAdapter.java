/*
 * List adapter for the album sort screen. Each tab entry is bound by loading its icon through
 * Glide at a fixed 312 by 60 dp size. When a row gains focus, the adapter tells the activity to
 * select that tab. Whether focus is gained or lost, the row plays a bounce animation.
 */
package app.listeners;

import android.widget.ImageView;

import com.callera.tvthumb.activity.AlbumSortActivity;
import com.callera.tvthumb.bean.TabEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

import app.dialog.ImageUrls;

import com.bumptech.glide.Glide;

import app.util.AnimationUtils2;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumSortAdapter extends BaseQuickCheckAdapter<TabEntity, BaseViewHolder> {
    
    public final AlbumSortActivity activity;
    
    public AlbumSortAdapter(AlbumSortActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(final BaseViewHolder holder, final TabEntity entity) {
        // The checked flag picks the selected icon URL and otherwise the normal one, so rebinding
        // after a check change swaps the image.
        String imgUrl = entity.isChecked() ? entity.getSelectIconUrl() : entity.getNormalIconUrl();
        Glide.with(holder.itemView)
                .load(ImageUrls.buildImageUrl(imgUrl))
                .override(AutoSizeUtils.dp2px(activity.fragmentActivity, 312), AutoSizeUtils.dp2px(activity.fragmentActivity, 60)).into((ImageView) holder.getView(R.id.iv_img));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The position is read when focus arrives rather than at bind time, so it still
                // matches if rows have shifted since the last bind.
                final int position = holder.getAdapterPosition();
                activity.selectTab(position);
            }
            AnimationUtils2.bounce(v, hasFocus);
        });

    }
}

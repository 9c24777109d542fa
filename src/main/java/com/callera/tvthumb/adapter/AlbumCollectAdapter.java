/*
 * Renders collected albums as rows with a cover image, title, subtitle, episode count and a delete
 * icon. editMode decides whether the icon is shown, and taps on it are reported through the
 * adapter's child click listener.
 */
package com.callera.tvthumb.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

import app.dialog.ImageUrls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.MessageFormat;

public class AlbumCollectAdapter extends BaseQuickCheckAdapter<AlbumDetails, AlbumCollectAdapter.ViewHolder> {
    public boolean editMode;

    /**
     * Caches the row's child views once, when the holder is created, so convert only sets their
     * content.
     */
    public static class ViewHolder extends BaseViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;
        public final TextView totalNum;
        public final ImageView deleteIcon;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img);
            title = view.findViewById(R.id.tv_title);
            subtitle = view.findViewById(R.id.tv_subtitle);
            totalNum = view.findViewById(R.id.tv_total_num);
            deleteIcon = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Only stores the flag; rows already on screen change when convert binds them again.
     */
    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }

    public AlbumCollectAdapter(int collylayout) {
        super(collylayout);
    }

    @Override
    public void convert(ViewHolder holder, AlbumDetails item) {
        String imageUrl = item.getImageUrl();

        // The placeholder shows while the cover loads and the error drawable replaces it if
        // loading fails.
        RequestBuilder<Drawable> imageRequest = Glide.with(holder.image)
                .load(ImageUrls.buildImageUrl(imageUrl))
                .placeholder(R.drawable.image_load_placeholder)
                .error(R.drawable.image_load_error);
        imageRequest.into(holder.image);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubTitle());
        // MessageFormat formats the number, so a count of 12 gives 12全集 and large counts may get
        // grouping separators from the default locale.
        holder.totalNum.setText(MessageFormat.format("{0}全集", item.getMoveSize()));
        // A count of 0 or less hides the label with INVISIBLE, which keeps its layout space.
        holder.totalNum.setVisibility(item.getMoveSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.deleteIcon.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);

        holder.addOnClickListener(R.id.iv_delete);
    }
}

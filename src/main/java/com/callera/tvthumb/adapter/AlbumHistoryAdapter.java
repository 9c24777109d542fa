/*
 * Renders watch history entries as rows with a cover image, album title, subtitle, episode count
 * and a delete icon. editMode controls whether the icon is shown, and the icon's taps go to the
 * adapter's child click listener.
 */
package com.callera.tvthumb.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.AlbumHistory;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

import app.dialog.ImageUrls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.MessageFormat;

public class AlbumHistoryAdapter extends BaseQuickCheckAdapter<AlbumHistory, AlbumHistoryAdapter.ViewHolder> {
    public boolean editMode;

    /**
     * Looks up each child view once per created row, so convert only fills in content.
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
     * Changing the flag does not redraw anything; each row picks it up the next time convert binds
     * it.
     */
    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }

    public AlbumHistoryAdapter(int collylayout) {
        super(collylayout);
    }

    @Override
    public void convert(ViewHolder holder, AlbumHistory item) {
        String imageUrl = item.getImage_url();

        // The cover path from the history entry is turned into a URL by buildImageUrl, with
        // placeholder and error drawables covering loading and failure.
        RequestBuilder<Drawable> imageRequest = Glide.with(holder.image)
                .load(ImageUrls.buildImageUrl(imageUrl))
                .placeholder(R.drawable.image_load_placeholder)
                .error(R.drawable.image_load_error);
        imageRequest.into(holder.image);
        holder.title.setText(item.getAlbumTitle());
        holder.subtitle.setText(item.getAlbumSubTitle());
        // For example, a count of 30 yields 30全集; MessageFormat may add locale grouping separators
        // to bigger numbers.
        holder.totalNum.setText(MessageFormat.format("{0}全集", item.getMoveSize()));
        // The label is made INVISIBLE rather than GONE when the count is not positive, so the row
        // keeps its space.
        holder.totalNum.setVisibility(item.getMoveSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.deleteIcon.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);

        holder.addOnClickListener(R.id.iv_delete);
    }
}

/*
 * Shows album entries as image-only cards in a Leanback row, using its own item layout, from which
 * only the image view is read. onCreateViewHolder inflates that layout and also remembers the
 * parent, onBindViewHolder forwards the item to bind, and bind sizes the card to 195 by 258.375 dp
 * before loading the picture with Glide.
 */
package app.album.adapter;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;

import com.bumptech.glide.Glide;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.dialog.ImageUrls;

public class AlbumIpAdapter extends Presenter {

    public Context context;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds the parent of the most recently
     * created card.
     */
    public ViewGroup parent;

    @Override
    public AlbumIpViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        this.parent = parent;
        return new AlbumIpViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_album_type_ip, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object data) {
        ((AlbumIpViewHolder) holder).bind(data);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }

    public static class AlbumIpViewHolder extends Presenter.ViewHolder {
        public final ImageView image;

        public AlbumIpViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(Object object) {
            // Only the image URL is read from the entity.
            AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

            // The layout params exist because inflation was given the parent; bind changes them in
            // place and reassigns them so the new size takes effect.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = AutoSizeUtils.dp2px(view.getContext(), 195.0F);
            lp.height = AutoSizeUtils.dp2px(view.getContext(), 258.375F);
            view.setLayoutParams(lp);

            Glide.with(image)
                    .load(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
                    .placeholder(R.drawable.image_load_placeholder)
                    .error(R.drawable.image_load_error)
                    .into(image);
        }
    }
}

/*
 * Shows album entries as fixed 195 by 155 dp cards in a Leanback row. onCreateViewHolder inflates
 * the album item layout and records the parent, onBindViewHolder hands the item to bind, and bind
 * copies title, subtitle, flag and count into views found once in the holder's constructor, resets
 * the card size and requests the poster from Glide.
 */
package app.album.adapter;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;

import com.bumptech.glide.Glide;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.dialog.ImageUrls;

public class AlbumTypeAdapter extends Presenter {

    /**
     * Taken from the first parent passed to onCreateViewHolder; later calls keep it.
     */
    public Context context;
    /**
     * Replaced on each onCreateViewHolder call, so it refers to the latest parent.
     */
    public ViewGroup parent;

    @Override
    public AlbumTypeViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        this.parent = parent;
        return new AlbumTypeViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_album_type_01, parent, false));
    }

    /**
     * The holder must be one this presenter created; any other ViewHolder type fails the cast.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, Object data) {
        ((AlbumTypeViewHolder) holder).bind(data);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }

    public static class AlbumTypeViewHolder extends Presenter.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;
        public final ImageView flag;
        public final TextView totalNum;

        public AlbumTypeViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            flag = (ImageView) itemView.findViewById(R.id.iv_flag);
            totalNum = (TextView) itemView.findViewById(R.id.tv_total_num);
        }

        public void bind(Object object) {
            AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

            title.setText(albumEntity.getTitle());
            subtitle.setText(albumEntity.getSubTitle());
            // A flag id of 0 skips the call, leaving any image already in the flag view.
            if (albumEntity.getFlagResID() != 0) {
                flag.setImageResource(albumEntity.getFlagResID());
            }
            totalNum.setText(albumEntity.getNumTips());

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // At density 2.0 these come to 390 by 310 px.
            lp.width = AutoSizeUtils.dp2px(view.getContext(), 195.0F);
            lp.height = AutoSizeUtils.dp2px(view.getContext(), 155.0F);
            view.setLayoutParams(lp);

            // While loading, the placeholder shows; if the load fails, the error drawable is shown
            // instead.
            Glide.with(image)
                    .load(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
                    .placeholder(R.drawable.image_load_placeholder)
                    .error(R.drawable.image_load_error)
                    .into(image);
        }
    }
}

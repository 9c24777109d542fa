package app.album.adapter;

import a.q.d.U;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;

import e.f.a.b_2;
import app.util.DimenUtils;
import app.util.ImageUrls;

/**
 * Shows an AlbumGroup.AlbumEntity as a card with image, title, subtitle, optional flag and count.
 * The card is always 195 by 155.
 */
public class AlbumTypeAdapter extends U {

    public Context context;
    public ViewGroup parent;

    @Override
    public AlbumTypeViewHolder a(ViewGroup parent) {
        // The context is taken from the first parent seen and kept. A later, different parent does
        // not replace it.
        if (context == null) {
            context = parent.getContext();
        }
        this.parent = parent;
        // Passing parent with false gives the root view layout params from parent without
        // attaching it.
        return new AlbumTypeViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_album_type_01, parent, false));
    }

    @Override
    public void a(a_2 holder, Object data) {
        ((AlbumTypeViewHolder) holder).bind(data);
    }

    @Override
    public void a(a_2 holder) {
    }

    public static class AlbumTypeViewHolder extends U.a_2 {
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
            // Data of any other type fails here with a ClassCastException.
            AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

            title.setText(albumEntity.getTitle());
            subtitle.setText(albumEntity.getSubTitle());
            // A zero id means no flag. The flag view is then left as it was, not cleared.
            if (albumEntity.getFlagResID() != 0) {
                flag.setImageResource(albumEntity.getFlagResID());
            }
            totalNum.setText(albumEntity.getNumTips());

            ViewGroup.LayoutParams lp = a_5.getLayoutParams();
            // The height is about 0.79 of the width (155 / 195).
            lp.width = DimenUtils.toPx(a_5.getContext(), 195.0F);
            lp.height = DimenUtils.toPx(a_5.getContext(), 155.0F);
            a_5.setLayoutParams(lp);

            b_2.a(image)
                    .a(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
                    .d(R.drawable.image_load_placeholder)
                    .a(R.drawable.image_load_error)
                    .a(image);
        }
    }
}

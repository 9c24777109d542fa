package app.album.adapter;

import a.q.d.U;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;

import e.f.a.b_2;
import app.util.DimenUtils;
import app.util.ImageUrls;

/**
 * Image-only variant with its own layout, item_album_type_ip. It sets no text.
 */
public class AlbumIpAdapter extends U {

    public Context context;
    public ViewGroup parent;

    @Override
    public AlbumIpViewHolder a(ViewGroup parent) {
        // Only the first parent's context is kept, even if later parents differ.
        if (context == null) {
            context = parent.getContext();
        }
        this.parent = parent;
        return new AlbumIpViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_album_type_ip, parent, false));
    }

    @Override
    public void a(a_2 holder, Object data) {
        ((AlbumIpViewHolder) holder).bind(data);
    }

    @Override
    public void a(a_2 holder) {
    }

    public static class AlbumIpViewHolder extends U.a_2 {
        public final ImageView image;

        public AlbumIpViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(Object object) {
            // Data must be an AlbumGroup.AlbumEntity, or this throws a ClassCastException.
            AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

            ViewGroup.LayoutParams lp = a_5.getLayoutParams();
            // A height of 258.375 is exactly 1.325 times the width of 195, taller than the 195 by
            // 155 cards.
            lp.width = DimenUtils.toPx(a_5.getContext(), 195.0F);
            lp.height = DimenUtils.toPx(a_5.getContext(), 258.375F);
            a_5.setLayoutParams(lp);

            b_2.a(image)
                    .a(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
                    .d(R.drawable.image_load_placeholder)
                    .a(R.drawable.image_load_error)
                    .a(image);
        }
    }
}

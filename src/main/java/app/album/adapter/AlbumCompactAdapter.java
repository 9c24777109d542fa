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
 * Binds the same fields as AlbumTypeAdapter at the same fixed 195 by 155. Only the holder type
 * differs.
 */
public class AlbumCompactAdapter extends U {

  public Context context;

  @Override
  public AlbumCompactViewHolder a(ViewGroup parent) {
    // Set once from the first parent and never replaced.
    if (context == null) {
      context = parent.getContext();
    }
    return new AlbumCompactViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  @Override
  public void a(a_2 holder, Object data) {
    ((AlbumCompactViewHolder) holder).bind(data);
  }

  @Override
  public void a(a_2 holder) {
  }

  public static class AlbumCompactViewHolder extends U.a_2 {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView flag;
    public final TextView totalNum;

    public AlbumCompactViewHolder(View itemView) {
      super(itemView);

      image = (ImageView) itemView.findViewById(R.id.iv_img);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
      flag = (ImageView) itemView.findViewById(R.id.iv_flag);
      totalNum = (TextView) itemView.findViewById(R.id.tv_total_num);
    }

    public void bind(Object object) {
      // Any data that is not an AlbumGroup.AlbumEntity throws a ClassCastException here.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      // With a zero id the flag view keeps whatever it showed before.
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = a_5.getLayoutParams();
      // The size is fixed and reads nothing from the entity, so isBigImg() has no effect here.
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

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
 * Always the tall 195 by 310 card, which AlbumTallAdapter uses only when isBigImg() is true. That
 * flag is not read here.
 */
public class AlbumFullAdapter extends U {

  public Context context;

  @Override
  public AlbumFullViewHolder a(ViewGroup parent) {
    // Only the first parent's context is kept.
    if (context == null) {
      context = parent.getContext();
    }
    return new AlbumFullViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  @Override
  public void a(a_2 holder, Object data) {
    ((AlbumFullViewHolder) holder).bind(data);
  }

  @Override
  public void a(a_2 holder) {
  }

  public static class AlbumFullViewHolder extends U.a_2 {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView flag;
    public final TextView totalNum;

    public AlbumFullViewHolder(View itemView) {
      super(itemView);

      image = (ImageView) itemView.findViewById(R.id.iv_img);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
      flag = (ImageView) itemView.findViewById(R.id.iv_flag);
      totalNum = (TextView) itemView.findViewById(R.id.tv_total_num);
    }

    public void bind(Object object) {
      // Any other data type throws a ClassCastException.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      // A zero id means no flag, and the flag view is left unchanged.
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = a_5.getLayoutParams();
      // The size is fixed: the height is about 1.59 times the width (310 / 195).
      lp.width = DimenUtils.toPx(a_5.getContext(), 195.0F);
      lp.height = DimenUtils.toPx(a_5.getContext(), 310.0F);
      a_5.setLayoutParams(lp);

      b_2.a(image)
          .a(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
          .d(R.drawable.image_load_placeholder)
          .a(R.drawable.image_load_error)
          .a(image);
    }
  }
}

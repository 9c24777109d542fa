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
 * The width stays 195. isBigImg() picks a height of 310 or 155, so a big card is exactly twice as
 * tall (155 * 2 = 310).
 */
public class AlbumTallAdapter extends U {

  public Context context;

  @Override
  public AlbumTallViewHolder a(ViewGroup parent) {
    // The context comes from the first parent and is kept for every later call.
    if (context == null) {
      context = parent.getContext();
    }
    return new AlbumTallViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  @Override
  public void a(a_2 holder, Object data) {
    ((AlbumTallViewHolder) holder).bind(data);
  }

  @Override
  public void a(a_2 holder) {
  }

  public static class AlbumTallViewHolder extends U.a_2 {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView flag;
    public final TextView totalNum;

    public AlbumTallViewHolder(View itemView) {
      super(itemView);

      image = (ImageView) itemView.findViewById(R.id.iv_img);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
      flag = (ImageView) itemView.findViewById(R.id.iv_flag);
      totalNum = (TextView) itemView.findViewById(R.id.tv_total_num);
    }

    public void bind(Object object) {
      // Data must be an AlbumGroup.AlbumEntity, or this throws a ClassCastException.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      // A zero id leaves the flag view untouched.
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = a_5.getLayoutParams();
      // Both branches set both dimensions, so nothing from an earlier bind carries over.
      if (albumEntity.isBigImg()) {
        lp.width = DimenUtils.toPx(a_5.getContext(), 195.0F);
        lp.height = DimenUtils.toPx(a_5.getContext(), 310.0F);
        a_5.setLayoutParams(lp);
      } else {
        lp.width = DimenUtils.toPx(a_5.getContext(), 195.0F);
        lp.height = DimenUtils.toPx(a_5.getContext(), 155.0F);
        a_5.setLayoutParams(lp);
      }

      b_2.a(image)
          .a(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
          .d(R.drawable.image_load_placeholder)
          .a(R.drawable.image_load_error)
          .a(image);
    }
  }
}

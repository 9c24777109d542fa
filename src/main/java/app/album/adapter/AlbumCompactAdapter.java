/*
 * Presents album entries as fixed-size cards in a Leanback row. onCreateViewHolder inflates the
 * album item layout, onBindViewHolder hands each item to the holder's bind, and bind fills the
 * text and flag views, resizes the card and starts the poster load. The holder looks up its child
 * views once, so each rebind only writes values.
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

public class AlbumCompactAdapter extends Presenter {

  /**
   * Set from the first parent passed in, then reused for every later inflation.
   */
  public Context context;

  @Override
  public AlbumCompactViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    // Passing parent with attachToRoot false gives the card layout params from the parent without
    // adding it to the parent; bind later reads and resizes those params.
    return new AlbumCompactViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  /**
   * The holder must be one built by onCreateViewHolder here, or the cast throws.
   */
  @Override
  public void onBindViewHolder(ViewHolder holder, Object data) {
    ((AlbumCompactViewHolder) holder).bind(data);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder holder) {
  }

  public static class AlbumCompactViewHolder extends Presenter.ViewHolder {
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
      // Items must be AlbumGroup.AlbumEntity; any other type throws ClassCastException.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      // An id of 0 leaves the flag image as it already was.
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // Each bind sets 195 by 155 dp; at a density of 2.0 that is 390 by 310 px.
      lp.width = AutoSizeUtils.dp2px(view.getContext(), 195.0F);
      lp.height = AutoSizeUtils.dp2px(view.getContext(), 155.0F);
      view.setLayoutParams(lp);

      Glide.with(image)
          .load(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(image);
    }
  }
}

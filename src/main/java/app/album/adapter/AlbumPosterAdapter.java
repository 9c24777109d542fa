/*
 * Shows album entries in a Leanback row as cards whose size depends on the item.
 * onCreateViewHolder inflates the album item layout, onBindViewHolder forwards each item, and bind
 * fills the text views and flag, picks a large or small size from the entity's isBigImg flag, and
 * loads the poster. Sizes are set on every bind, so a recycled view takes the size of whichever
 * item it now shows.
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

public class AlbumPosterAdapter extends Presenter {

  public Context context;

  @Override
  public AlbumPosterViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    // Inflated with attachToRoot false, so the parent only supplies layout params, which bind
    // later resizes.
    return new AlbumPosterViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, Object data) {
    ((AlbumPosterViewHolder) holder).bind(data);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder holder) {
  }

  public static class AlbumPosterViewHolder extends Presenter.ViewHolder {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView flag;
    public final TextView totalNum;

    public AlbumPosterViewHolder(View itemView) {
      super(itemView);

      image = (ImageView) itemView.findViewById(R.id.iv_img);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
      flag = (ImageView) itemView.findViewById(R.id.iv_flag);
      totalNum = (TextView) itemView.findViewById(R.id.tv_total_num);
    }

    public void bind(Object object) {
      // Any object other than AlbumGroup.AlbumEntity causes a ClassCastException here.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // A big item gets 249 by 278 dp, a small one 110 by 139 dp; at density 2.0 that is 498 by
      // 556 px versus 220 by 278 px.
      if (albumEntity.isBigImg()) {
        lp.width = AutoSizeUtils.dp2px(view.getContext(), 249.0F);
        lp.height = AutoSizeUtils.dp2px(view.getContext(), 278.0F);
        view.setLayoutParams(lp);
      } else {
        lp.width = AutoSizeUtils.dp2px(view.getContext(), 110.0F);
        lp.height = AutoSizeUtils.dp2px(view.getContext(), 139.0F);
        view.setLayoutParams(lp);
      }

      // Glide ties the request to the image view, showing the placeholder during the load and the
      // error drawable on failure.
      Glide.with(image)
          .load(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(image);
    }
  }
}

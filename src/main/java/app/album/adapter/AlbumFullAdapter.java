/*
 * Shows album entries as tall cards in a Leanback row. onCreateViewHolder inflates the album item
 * layout, onBindViewHolder passes each item to the holder, and bind writes title, subtitle, flag
 * and count, sets the card to 195 by 310 dp, then asks Glide for the poster. The child views are
 * found once in the holder's constructor, so rebinding a recycled card only rewrites their
 * contents.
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

public class AlbumFullAdapter extends Presenter {

  /**
   * Captured from the first parent only; later parents do not replace it.
   */
  public Context context;

  @Override
  public AlbumFullViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    return new AlbumFullViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, Object data) {
    ((AlbumFullViewHolder) holder).bind(data);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder holder) {
  }

  public static class AlbumFullViewHolder extends Presenter.ViewHolder {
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
      // Throws ClassCastException if the row holds anything other than an AlbumGroup.AlbumEntity.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      // Only a non-zero resource id is applied, so a 0 leaves any image already in the flag view.
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // Width stays 195 dp while the height is 310 dp, twice the 155 dp height of the fixed cards
      // in this package.
      lp.width = AutoSizeUtils.dp2px(view.getContext(), 195.0F);
      lp.height = AutoSizeUtils.dp2px(view.getContext(), 310.0F);
      view.setLayoutParams(lp);

      // The placeholder is shown until the image arrives, and the error drawable replaces it if
      // loading fails.
      Glide.with(image)
          .load(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(image);
    }
  }
}

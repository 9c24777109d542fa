/*
 * Shows album entries in a Leanback row as cards whose height depends on the item.
 * onCreateViewHolder inflates the album item layout once per holder, onBindViewHolder forwards the
 * item to bind, and bind writes the text and flag, chooses the card height from isBigImg and loads
 * the poster through Glide. Each bind sets the size again, so recycled holders follow the current
 * item.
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

public class AlbumTallAdapter extends Presenter {

  /**
   * Filled from the first parent seen and kept for later inflations.
   */
  public Context context;

  @Override
  public AlbumTallViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    return new AlbumTallViewHolder(LayoutInflater
        .from(context)
        .inflate(R.layout.item_album_type_01, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, Object data) {
    ((AlbumTallViewHolder) holder).bind(data);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder holder) {
  }

  public static class AlbumTallViewHolder extends Presenter.ViewHolder {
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
      // The cast fails with ClassCastException for anything other than an AlbumGroup.AlbumEntity.
      AlbumGroup.AlbumEntity albumEntity = (AlbumGroup.AlbumEntity) object;

      title.setText(albumEntity.getTitle());
      subtitle.setText(albumEntity.getSubTitle());
      // Zero means no flag; the view is left with whatever image it already holds.
      if (albumEntity.getFlagResID() != 0) {
        flag.setImageResource(albumEntity.getFlagResID());
      }
      totalNum.setText(albumEntity.getNumTips());

      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // Width is always 195 dp; a big item is 310 dp tall and any other 155 dp, so at density 2.0
      // the card is 390 by 620 px or 390 by 310 px.
      if (albumEntity.isBigImg()) {
        lp.width = AutoSizeUtils.dp2px(view.getContext(), 195.0F);
        lp.height = AutoSizeUtils.dp2px(view.getContext(), 310.0F);
        view.setLayoutParams(lp);
      } else {
        lp.width = AutoSizeUtils.dp2px(view.getContext(), 195.0F);
        lp.height = AutoSizeUtils.dp2px(view.getContext(), 155.0F);
        view.setLayoutParams(lp);
      }

      Glide.with(image)
          .load(ImageUrls.buildImageUrl(albumEntity.getImageUrl()))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(image);
    }
  }
}

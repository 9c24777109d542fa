/*
 * Leanback presenter for album cards that accepts either AlbumDetails or AlbumHistory items and
 * fills the same cover, title, subtitle and count views from each. Items of other types are
 * ignored at bind time, and unbind does nothing, so views keep their last contents until rebound.
 */
package app.ui.adapter2;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.ImageUrls;

import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.domoko.thumb.R;

import com.bumptech.glide.Glide;

import java.text.MessageFormat;

/**
 * 数据展示的Presenter
 */
public class AlbumPresenter extends Presenter {

  /**
   * Captured from the first parent and reused for all later inflations.
   */
  public Context context;

  public AlbumPresenter() {
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    View view = LayoutInflater.from(context).inflate(R.layout.item_collect_album, parent, false);
    return new AlbumViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, Object item) {
    AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
    if (item instanceof AlbumDetails) {
      AlbumDetails album = (AlbumDetails) item;
      // Cover loads show a placeholder while fetching and an error drawable on failure.
      Glide.with(AlbumViewHolder.getCover(holder))
        .load(ImageUrls.buildImageUrl(album.getImageUrl()))
        .placeholder(R.drawable.image_load_placeholder)
        .error(R.drawable.image_load_error)
        .into(AlbumViewHolder.getCover(holder));
      AlbumViewHolder.getTitle(holder).setText(album.getTitle());
      AlbumViewHolder.getSubtitle(holder).setText(album.getSubTitle());
      // MessageFormat groups digits, so a size of 1234 renders as 1,234 before the suffix.
      AlbumViewHolder.getTotalNum(holder).setText(MessageFormat.format("{0}全集", album.getMoveSize()));
      // INVISIBLE rather than GONE keeps the label's space, so cards with a zero or negative count
      // keep the same layout.
      AlbumViewHolder.getTotalNum(holder).setVisibility(album.getMoveSize() > 0 ? View.VISIBLE : View.INVISIBLE);
    } else if (item instanceof AlbumHistory) {
      AlbumHistory album = (AlbumHistory) item;
      Glide.with(AlbumViewHolder.getCover(holder))
        .load(ImageUrls.buildImageUrl(album.getImage_url()))
        .placeholder(R.drawable.image_load_placeholder)
        .error(R.drawable.image_load_error)
        .into(AlbumViewHolder.getCover(holder));
      AlbumViewHolder.getTitle(holder).setText(album.getAlbumTitle());
      AlbumViewHolder.getSubtitle(holder).setText(album.getAlbumSubTitle());
      AlbumViewHolder.getTotalNum(holder).setText(MessageFormat.format("{0}全集", album.getMoveSize()));
      AlbumViewHolder.getTotalNum(holder).setVisibility(album.getMoveSize() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {
  }

  /**
   * Holds the four views looked up once at creation; the static getters simply return them.
   */
  public static class AlbumViewHolder extends ViewHolder {
    public final ImageView cover;
    public final TextView title;
    public final TextView subtitle;
    public final TextView totalNum;

    public AlbumViewHolder(View view) {
      super(view);
      cover = view.findViewById(R.id.iv_img);
      title = view.findViewById(R.id.tv_title);
      subtitle = view.findViewById(R.id.tv_subtitle);
      totalNum = view.findViewById(R.id.tv_total_num);
    }

    public static ImageView getCover(AlbumViewHolder selfHolder) {
      return selfHolder.cover;
    }

    public static TextView getTitle(AlbumViewHolder selfHolder) {
      return selfHolder.title;
    }

    public static TextView getSubtitle(AlbumViewHolder selfHolder) {
      return selfHolder.subtitle;
    }

    public static TextView getTotalNum(AlbumViewHolder selfHolder) {
      return selfHolder.totalNum;
    }
  }
}

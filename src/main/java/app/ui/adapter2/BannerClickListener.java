/*
 * Click listener for the album carousel that only writes a debug log line; the stored holder is
 * not read.
 */
package app.ui.adapter2;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

public class BannerClickListener implements View.OnClickListener {
  public final AlbumBannerPresenter.AlbumBannerViewHolder holder;

  public BannerClickListener(AlbumBannerPresenter.AlbumBannerViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    LogUtils.dTag("Robin", "xbanner click~~~~");
  }
}

/*
 * Presenter for an end-of-list row that inflates item_tobottom_view and wraps it in
 * AlbumBannerViewHolder, with bind and unbind doing nothing.
 */
package app.ui.adapter2;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.domoko.thumb.R;

public class ToBottomPresenter extends Presenter {

  public Context context;


  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    // The banner holder's bind is never called here, so the row shows its inflated layout
    // unchanged.
    return new AlbumBannerPresenter.AlbumBannerViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_tobottom_view, parent, false));
  }

  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, Object item) {
  }
}

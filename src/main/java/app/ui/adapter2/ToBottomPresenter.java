package app.ui.adapter2;

import a.q.d.U;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.domoko.thumb.R;

public class ToBottomPresenter extends U {

  public Context context;


  @Override
  public a_2 a(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    // AlbumBannerViewHolder is reused as a plain holder. Bind is never called, so missing banner
    // ids just give null fields.
    return new AlbumBannerPresenter.AlbumBannerViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_tobottom_view, parent, false));
  }

  @Override
  public void a(a_2 viewHolder) {
  }

  @Override
  public void a(a_2 holder, Object item) {
  }
}

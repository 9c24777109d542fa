/*
 * Assigns the three required views of the history layout to the fragment, and unbind nulls them
 * again.
 */
package com.callera.tvthumb.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class AlbumHistoryFragment_ViewBinding implements Unbinder {
  public AlbumHistoryFragment target;

  public AlbumHistoryFragment_ViewBinding(AlbumHistoryFragment target, View source) {
    this.target = target;

    target.vGridView = Utils.findRequiredViewAsType(source, R.id.vGridView, "field 'vGridView'", FocusRecyclerView.class);
    // Bound as a plain View; the fragment only changes its visibility.
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumHistoryFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGridView = null;
    target.llEmpty = null;
    target.tvTips = null;
  }
}

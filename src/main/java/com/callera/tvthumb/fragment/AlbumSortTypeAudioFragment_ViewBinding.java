/*
 * Binds the single required RecyclerView of the sort layout into the fragment; unbind clears it
 * again.
 */
package com.callera.tvthumb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class AlbumSortTypeAudioFragment_ViewBinding implements Unbinder {
  public AlbumSortTypeAudioFragment target;

  public AlbumSortTypeAudioFragment_ViewBinding(AlbumSortTypeAudioFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FocusRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumSortTypeAudioFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

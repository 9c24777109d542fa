/*
 * Binds the single required RecyclerView of the sort layout into the theme fragment; unbind clears
 * it.
 */
package com.callera.tvthumb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class AlbumSortTypeThemeFragment_ViewBinding implements Unbinder {
  public AlbumSortTypeThemeFragment target;

  public AlbumSortTypeThemeFragment_ViewBinding(AlbumSortTypeThemeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FocusRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumSortTypeThemeFragment target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

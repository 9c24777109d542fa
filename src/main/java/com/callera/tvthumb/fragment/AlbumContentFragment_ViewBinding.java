/*
 * Looks up the fragment's views by id and sends both button clicks through handler objects, then
 * undoes all of it in unbind. Every lookup is required, so a layout missing one of these ids fails
 * during construction with a message naming the field.
 */
package com.callera.tvthumb.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.fragment.handler.AlbumContentClickOne;
import app.fragment.handler.AlbumContentClickTwo;

public class AlbumContentFragment_ViewBinding implements Unbinder {
  public AlbumContentFragment target;

  public View ivCollectView;

  public View ivSearchView;

  public AlbumContentFragment_ViewBinding(final AlbumContentFragment target, View source) {
    this.target = target;

    View view;
    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.vGridView, "field 'mVerticalGridView'", VerticalGridView.class);
    // Each button's view is also kept in its own field, because unbind must clear the click
    // listener on that exact view after the fragment's fields are nulled.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new AlbumContentClickOne(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new AlbumContentClickTwo(this, target));
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AlbumContentFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalGridView = null;
    target.ivCollect = null;
    target.ivSearch = null;
    target.llTitle = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}

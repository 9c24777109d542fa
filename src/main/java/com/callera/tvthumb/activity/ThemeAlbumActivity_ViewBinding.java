/*
 * Binds ThemeAlbumActivity's background, back button, three text views, vertical guideline and
 * focus grid from an inflated layout, and nulls them all on unbind.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class ThemeAlbumActivity_ViewBinding implements Unbinder {
  public ThemeAlbumActivity target;

  public ThemeAlbumActivity_ViewBinding(ThemeAlbumActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from the layout or
    // the view has another type, so the layout and the field declarations must stay in step.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.guidelineV = Utils.findRequiredViewAsType(source, R.id.guidelineV, "field 'guidelineV'", Guideline.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FocusRecyclerView.class);
  }

  @Override
  public void unbind() {
    ThemeAlbumActivity target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.tvName = null;
    target.guidelineV = null;
    target.tvDescription = null;
    target.tvSubTitle = null;
    target.recyclerView = null;
  }
}

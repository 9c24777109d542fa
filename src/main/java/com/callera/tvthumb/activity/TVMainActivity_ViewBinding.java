/*
 * Binds TVMainActivity's left focus grid, view pager and logo image from an inflated layout, and
 * clears these fields again through unbind.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class TVMainActivity_ViewBinding implements Unbinder {
  public TVMainActivity target;

  public TVMainActivity_ViewBinding(TVMainActivity target, View source) {
    this.target = target;

    target.leftVGridView = Utils.findRequiredViewAsType(source, R.id.left_vGridView, "field 'leftVGridView'", FocusRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TVMainActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null; the old
    // reference is kept in a local so its fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftVGridView = null;
    target.viewPager = null;
    target.ivLogo = null;
  }
}

/*
 * Connects AboutThumFragment to its inflated layout. The constructor finds each required view in
 * source, assigns ivBack and tvVersion on the fragment, and gives each of the four clickable views
 * its own listener object holding this binding and the fragment. The clickable views are kept in
 * fields so that unbind can detach their listeners later. unbind may run only once; it clears the
 * fragment's fields and the listeners so the views no longer reference the fragment.
 */
package com.callera.tvthumb.fragment.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.setting.AboutThumClickListener1;
import app.setting.AboutThumClickListener2;
import app.setting.AboutThumClickListener3;
import app.setting.AboutThumClickListener4;

public class AboutThumFragment_ViewBinding implements Unbinder {
  public AboutThumFragment target;

  public View ivBackView;

  public View llShareView;

  public View llAboutUsView;

  public View llUpdateView;

  public AboutThumFragment_ViewBinding(AboutThumFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and findRequiredView puts it in the
    // error it throws when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new AboutThumClickListener1(this,target));
    // tvVersion is a field only and gets no listener, so no view field keeps it here.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new AboutThumClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new AboutThumClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new AboutThumClickListener4(this,target));
  }

  @Override
  public void unbind() {
    AboutThumFragment target = this.target;
    // Because target is cleared before anything else, a second unbind fails at this check instead
    // of calling into view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvVersion = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
  }
}

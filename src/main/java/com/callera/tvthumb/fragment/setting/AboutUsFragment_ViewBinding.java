/*
 * Wires AboutUsFragment to its layout. The constructor assigns ivImg and attaches an
 * AboutUsClickListener, holding this binding and the fragment, to the back arrow, which it keeps
 * in ivBackView. unbind clears both and throws IllegalStateException if it is called again.
 */
package com.callera.tvthumb.fragment.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.setting.AboutUsClickListener;

public class AboutUsFragment_ViewBinding implements Unbinder {
  public AboutUsFragment target;

  public View ivBackView;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new AboutUsClickListener(this,target));
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

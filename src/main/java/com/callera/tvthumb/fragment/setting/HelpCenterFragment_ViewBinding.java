/*
 * Binds HelpCenterFragment's four view fields from source. It attaches listener objects, each
 * holding this binding and the fragment, to the back arrow and the commit button, and keeps those
 * two views so unbind can detach their listeners. unbind nulls the fragment's fields and
 * listeners, and refuses a second call with IllegalStateException.
 */
package com.callera.tvthumb.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.setting.HelpCenterClickListener1;
import app.setting.HelpCenterClickListener2;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  public HelpCenterFragment target;

  public View ivBackView;

  public View btnCommitView;

  public HelpCenterFragment_ViewBinding(HelpCenterFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves a view that is both a field and a click target: the found view is cast for
    // the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new HelpCenterClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new HelpCenterClickListener2(this,target));
    // The grid and the heading have no click handler, so findRequiredViewAsType finds and casts
    // each of them in one step.
    target.verticalGridView = Utils.findRequiredViewAsType(source, R.id.vGridView, "field 'verticalGridView'", RecyclerView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnCommit = null;
    target.verticalGridView = null;
    target.tvFeedBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}

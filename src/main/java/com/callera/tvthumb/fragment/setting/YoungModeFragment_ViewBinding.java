/*
 * Attaches one listener object, holding this binding and the fragment, to each of the four
 * youth-mode views: the back arrow and the enable, change-password and disable buttons. The
 * fragment has no bound fields, so nothing is assigned on it, and the views are kept only so
 * unbind can clear their listeners. unbind works once and throws IllegalStateException if called
 * again.
 */
package com.callera.tvthumb.fragment.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.setting.YoungModeBackClickListener;
import app.setting.YoungModeSwitchClickListener;
import app.setting.YoungModeModifyPasswordClickListener;
import app.setting.YoungModeSwitchClickListener2;

public class YoungModeFragment_ViewBinding implements Unbinder {
  public YoungModeFragment target;

  public View ivBackView;

  public View btnSwitchEnableView;

  public View btnModifyPasswordView;

  public View btnSwitchDisableView;

  public YoungModeFragment_ViewBinding(YoungModeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted method, when an id is absent. The layout must
    // therefore contain all four ids, even though setListeners hides some of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new YoungModeBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_switch_enable, "method 'onBtnSwitchEnableClicked'");
    btnSwitchEnableView = view;
    view.setOnClickListener(new YoungModeSwitchClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_modify_password, "method 'onBtnModifyPasswordClicked'");
    btnModifyPasswordView = view;
    view.setOnClickListener(new YoungModeModifyPasswordClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_switch_disable, "method 'onBtnSwitchDisableClicked'");
    btnSwitchDisableView = view;
    view.setOnClickListener(new YoungModeSwitchClickListener2(this,target));
  }

  @Override
  public void unbind() {
    YoungModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSwitchEnableView.setOnClickListener(null);
    btnSwitchEnableView = null;
    btnModifyPasswordView.setOnClickListener(null);
    btnModifyPasswordView = null;
    btnSwitchDisableView.setOnClickListener(null);
    btnSwitchDisableView = null;
  }
}

/*
 * Attaches a separate listener object to each of PrivacySecurityFragment's five clickable views,
 * each holding this binding and the fragment, and keeps the views in fields. The fragment has no
 * bound fields, so the constructor assigns nothing on it and unbind only detaches listeners.
 */
package com.callera.tvthumb.fragment.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.setting.PrivacySecurityClickListener1;
import app.setting.PrivacySecurityClickListener2;
import app.setting.PrivacySecurityClickListener3;
import app.setting.PrivacySecurityClickListener4;
import app.setting.PrivacySecurityClickListener5;

public class PrivacySecurityFragment_ViewBinding implements Unbinder {
  public PrivacySecurityFragment target;

  public View ivBackView;

  public View llPrivacyTipsView;

  public View llVipAgreementView;

  public View llServiceAgreementView;

  public View llPrivacySettingView;

  public PrivacySecurityFragment_ViewBinding(PrivacySecurityFragment target, View source) {
    this.target = target;

    View view;
    // Each found view is stored in its field before its listener is set, so unbind can reach every
    // view that received one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new PrivacySecurityClickListener1(this,target));
    // The lookup order differs from the fragment's @OnClick list. Each id still gets its own field
    // and listener, so the order does not change behaviour.
    view = Utils.findRequiredView(source, R.id.ll_thumb_privacy_protection_tips, "method 'onViewClicked'");
    llPrivacyTipsView = view;
    view.setOnClickListener(new PrivacySecurityClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.ll_thumb_bao_vip_agreement, "method 'onViewClicked'");
    llVipAgreementView = view;
    view.setOnClickListener(new PrivacySecurityClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.ll_thumb_service_agreement, "method 'onViewClicked'");
    llServiceAgreementView = view;
    view.setOnClickListener(new PrivacySecurityClickListener4(this,target));
    view = Utils.findRequiredView(source, R.id.ll_privacy_setting, "method 'onViewClicked'");
    llPrivacySettingView = view;
    view.setOnClickListener(new PrivacySecurityClickListener5(this,target));
  }

  @Override
  public void unbind() {
    PrivacySecurityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws at the check above, rather than calling
    // setOnClickListener on fields that are already null.
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPrivacyTipsView.setOnClickListener(null);
    llPrivacyTipsView = null;
    llVipAgreementView.setOnClickListener(null);
    llVipAgreementView = null;
    llServiceAgreementView.setOnClickListener(null);
    llServiceAgreementView = null;
    llPrivacySettingView.setOnClickListener(null);
    llPrivacySettingView = null;
  }
}

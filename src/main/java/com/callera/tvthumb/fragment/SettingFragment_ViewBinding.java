/*
 * Binds SettingFragment's views and click listeners in the form ButterKnife generates. The
 * constructor looks up each required view in the given source view, assigns it to the fragment's
 * public fields, and attaches a SettingClickListenerN built from this binding and the fragment.
 * Each clickable view is also kept in a field here so unbind can detach its listener. unbind
 * reverses the constructor and may run only once per binding, and after it the fragment's view
 * fields are null.
 */
package com.callera.tvthumb.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.fragment.handler.SettingClickListener1;
import app.fragment.handler.SettingClickListener2;
import app.fragment.handler.SettingClickListener3;
import app.fragment.handler.SettingClickListener4;
import app.fragment.handler.SettingClickListener5;
import app.fragment.handler.SettingClickListener6;
import app.fragment.handler.SettingClickListener7;
import app.fragment.handler.SettingClickListener8;
import app.fragment.handler.SettingClickListener9;
import app.fragment.handler.SettingClickListener10;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means unbind has already run.
   */
  public SettingFragment target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners. Most point at
   * the same objects as fragment fields, but vipExchangeView exists only here.
   */
  public View avatarView;

  public View openVipView;

  public View banner1View;

  public View banner2View;

  public View youngView;

  public View helpView;

  public View accountView;

  public View aboutView;

  public View privacySecurityView;

  public View vipExchangeView;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the description string if the id is
    // missing from source, and castView then checks that the view is a RoundedImageView. A layout
    // change to either the id or the type therefore fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    avatarView = view;
    view.setOnClickListener(new SettingClickListener2(this, target));
    // Views without click handlers are looked up and cast in one step and are not kept in this
    // class.
    target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    openVipView = view;
    view.setOnClickListener(new SettingClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.iv_banner_1, "field 'ivBanner1' and method 'onViewClicked'");
    target.ivBanner1 = Utils.castView(view, R.id.iv_banner_1, "field 'ivBanner1'", ImageView.class);
    banner1View = view;
    view.setOnClickListener(new SettingClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.iv_banner_2, "field 'ivBanner2' and method 'onViewClicked'");
    target.ivBanner2 = Utils.castView(view, R.id.iv_banner_2, "field 'ivBanner2'", ImageView.class);
    banner2View = view;
    view.setOnClickListener(new SettingClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.item_setting_young, "field 'itemSettingYoung' and method 'onViewClicked'");
    target.itemSettingYoung = Utils.castView(view, R.id.item_setting_young, "field 'itemSettingYoung'", TextView.class);
    youngView = view;
    view.setOnClickListener(new SettingClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.item_setting_help, "field 'itemSettingHelp' and method 'onViewClicked'");
    target.itemSettingHelp = Utils.castView(view, R.id.item_setting_help, "field 'itemSettingHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new SettingClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.item_setting_account, "field 'itemSettingAccount' and method 'onViewClicked'");
    target.itemSettingAccount = Utils.castView(view, R.id.item_setting_account, "field 'itemSettingAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new SettingClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.item_setting_about, "field 'itemSettingAbout' and method 'onViewClicked'");
    target.itemSettingAbout = Utils.castView(view, R.id.item_setting_about, "field 'itemSettingAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new SettingClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.item_setting_privacy_security, "field 'itemSettingPrivacySecurity' and method 'onViewClicked'");
    target.itemSettingPrivacySecurity = Utils.castView(view, R.id.item_setting_privacy_security, "field 'itemSettingPrivacySecurity'", TextView.class);
    privacySecurityView = view;
    view.setOnClickListener(new SettingClickListener10(this, target));
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The vip-exchange item has a click handler but no fragment field, so it is looked up without
    // a cast and held only in vipExchangeView.
    view = Utils.findRequiredView(source, R.id.item_setting_vip_exchange, "method 'onViewClicked'");
    vipExchangeView = view;
    view.setOnClickListener(new SettingClickListener1(this, target));
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling this.target first makes a second unbind throw
    // instead of running again on fields that are already cleared.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that touches these fields, such as refreshUserInfo, throws
    // NullPointerException, so it must not run once the view is unbound.
    target.ivAvatar = null;
    target.ivVipFlag = null;
    target.tvNickName = null;
    target.tvVipState = null;
    target.btnOpenVip = null;
    target.ivBanner1 = null;
    target.ivBanner2 = null;
    target.itemSettingYoung = null;
    target.itemSettingHelp = null;
    target.itemSettingAccount = null;
    target.itemSettingAbout = null;
    target.itemSettingPrivacySecurity = null;
    target.ivQrCode = null;
    target.tvCustomer = null;
    target.tvVersion = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // listener objects that were built with this binding and the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    banner1View.setOnClickListener(null);
    banner1View = null;
    banner2View.setOnClickListener(null);
    banner2View = null;
    youngView.setOnClickListener(null);
    youngView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacySecurityView.setOnClickListener(null);
    privacySecurityView = null;
    vipExchangeView.setOnClickListener(null);
    vipExchangeView = null;
  }
}

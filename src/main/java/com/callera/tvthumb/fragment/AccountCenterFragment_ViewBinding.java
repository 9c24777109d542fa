/*
 * Connects AccountCenterFragment to its inflated layout. Twelve views are looked up by id and
 * stored in the fragment's fields. The six clickable ones also get their own click listener
 * objects and are kept in this binding. unbind reverses all of this, and a second unbind throws.
 */
package com.callera.tvthumb.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.fragment.handler.AccountCenterClickFive;
import app.fragment.handler.AccountCenterClickFour;
import app.fragment.handler.AccountCenterClickOne;
import app.fragment.handler.AccountCenterClickSix;
import app.fragment.handler.AccountCenterClickThree;
import app.fragment.handler.AccountCenterClickTwo;

public class AccountCenterFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what detects a repeated unbind.
     */
    public AccountCenterFragment target;

    /**
     * These references exist only so that unbind can remove the click listeners set in the
     * constructor.
     */
    public View ivBackView;
    public View tvOpenVipView;
    public View tvBindPhoneView;
    public View tvUnBindPhoneView;
    public View tvLoginView;
    public View tvLoginOutView;

    public AccountCenterFragment_ViewBinding(final AccountCenterFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception that ButterKnife raises when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Each clickable view gets its own listener class, constructed with this binding and the
        // fragment.
        view.setOnClickListener(new AccountCenterClickOne(this, target));
        // Views that take no clicks are found and cast in a single call, and no reference to them
        // is kept here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
        target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tv_userID, "field 'tvUserID'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
        target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
        tvOpenVipView = view;
        view.setOnClickListener(new AccountCenterClickTwo(this, target));
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onViewClicked'");
        target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        tvBindPhoneView = view;
        view.setOnClickListener(new AccountCenterClickThree(this, target));
        view = Utils.findRequiredView(source, R.id.tv_unbind_phone, "field 'tvUnBindPhone' and method 'onViewClicked'");
        target.tvUnBindPhone = Utils.castView(view, R.id.tv_unbind_phone, "field 'tvUnBindPhone'", TextView.class);
        tvUnBindPhoneView = view;
        view.setOnClickListener(new AccountCenterClickFour(this, target));
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new AccountCenterClickFive(this, target));
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLoginOut' and method 'onViewClicked'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_logout, "field 'tvLoginOut'", TextView.class);
        tvLoginOutView = view;
        view.setOnClickListener(new AccountCenterClickSix(this, target));
    }

    @Override
    public void unbind() {
        AccountCenterFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its layout is gone.
        target.ivBack = null;
        target.ivAvatar = null;
        target.ivVipFlag = null;
        target.tvUserID = null;
        target.tvUserName = null;
        target.tvVipState = null;
        target.tvOpenVip = null;
        target.tvPhone = null;
        target.tvBindPhone = null;
        target.tvUnBindPhone = null;
        target.tvLogin = null;
        target.tvLoginOut = null;

        // Removing each listener stops the view from calling into objects that reference this
        // binding and the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOpenVipView.setOnClickListener(null);
        tvOpenVipView = null;
        tvBindPhoneView.setOnClickListener(null);
        tvBindPhoneView = null;
        tvUnBindPhoneView.setOnClickListener(null);
        tvUnBindPhoneView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
    }
}

/*
 * Shows the signed-in user's account panel: avatar, id, name, VIP state and phone binding. Its
 * buttons lead to login, logout, binding or unbinding a phone, and opening VIP. initView registers
 * the fragment on the bus, adds focus scaling and reports events. setListeners then fills the
 * views through refreshUserInfoViews, which both onUserInfoUpdate overloads also call.
 * buildVipStatusText sets needRenew as a side effect, and onViewClicked later reads it, so the
 * views must be refreshed before a VIP click reports correctly. Each dialog callback object
 * receives this fragment.
 */
package com.callera.tvthumb.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.domoko.thumb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.fragment.handler.BindResultCallback;
import app.fragment.handler.ExitLoginAction;
import app.fragment.handler.LogoutConfirmAction;
import app.fragment.handler.ToastCallback;
import app.dialog.Analytics;
import app.dialog.ChangHongLogin;
import app.dialog.VipDialog;
import app.dialog.ImageUrls;
import app.dialog.LoginChecker;
import app.dialog.UserSession;
import fragment.LazyFragment;
import app.util.FocusScaleHelper;

/**
 * 帐号中心面板。
 */
public class AccountCenterFragment extends LazyFragment {

    /**
     * AccountCenterFragment_ViewBinding assigns these fields and sets them back to null in unbind,
     * so they hold views only between bind and unbind.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.iv_vip_flag)
    public ImageView ivVipFlag;
    @BindView(R.id.tv_userID)
    public TextView tvUserID;
    @BindView(R.id.tv_userName)
    public TextView tvUserName;
    @BindView(R.id.tv_vip_state)
    public TextView tvVipState;
    @BindView(R.id.tv_open_vip)
    public TextView tvOpenVip;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_bind_phone)
    public TextView tvBindPhone;
    @BindView(R.id.tv_unbind_phone)
    public TextView tvUnBindPhone;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_logout)
    public TextView tvLoginOut;

    /**
     * Written only by buildVipStatusText: true for a VIP without a monthly subscription, false for
     * a non-VIP, and left as it was for a monthly subscriber. onViewClicked reads it to choose
     * between two analytics events.
     */
    public boolean needRenew;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_center;
    }

    @Override
    public void initView(View rootView) {
        // Paired with BusUtils.unregister(this) in onDestroy, which runs after super.onDestroy;
        // both calls receive this fragment.
        BusUtils.register(this);

        // The focus helper gets the same six views that onViewClicked handles.
        FocusScaleHelper.createFocusHelper(ivBack, tvBindPhone, tvOpenVip, tvUnBindPhone, tvLogin, tvLoginOut);
        // 报点
        Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_06);
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_05);
    }

    @Override
    public void setListeners(View rootView) {
        // The views are filled from the stored session user as soon as the layout is set up.
        refreshUserInfoViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @OnClick({R.id.iv_back,
            R.id.tv_bind_phone,
            R.id.tv_unbind_phone,
            R.id.tv_open_vip,
            R.id.tv_login,
            R.id.tv_logout,
    })
    public void onViewClicked(View view) {
        // 点击事件拦截
        if (isStatusBarOpen()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_bind_phone:
                // A logged-in user who already has a phone gets nothing here. That case is not
                // normally reachable, because refreshUserInfoViews hides this button whenever a
                // phone is present.
                if (UserSession.isLoggedIn()) {
                    if (!UserSession.getUserInfo().hasPhone()) {
                        showBindPhoneDialog();
                    }
                } else {
                    // 弹出登录面板
                    onLoginRequested();
                }
                break;
            case R.id.tv_login:
                // 弹出登录面板
                onLoginRequested();
                break;
            case R.id.tv_logout:
                // 弹出确认取消对拍面板
                VipDialog.showOkCancelDialog(activity, "要退出登录吗？", "取消", "确认", new ExitLoginAction(this));
                break;
            case R.id.tv_open_vip:
                // The open-VIP button's text is compared with the monthly-subscriber label from
                // buildVipStatusText. HtmlCompat drops the font tag, so toString gives plain text.
                // For example, a monthly subscriber gets a toast, and anyone else gets the payment
                // page.
                if (ObjectUtils.equals("取消连续包月", tvOpenVip.getText().toString())) {
                    ToastUtils.showShort("暂未开通...");
                } else {
                    H5Activity.openUrl(activity, "https://www.play.cn/pay#/?scenes=0&form=dmg");
                    // 报点
                    if (needRenew) {
                        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_07);
                    } else {
                        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_08);
                    }
                }
                break;
            case R.id.tv_unbind_phone:
                // 弹出确认取消对拍面板
                VipDialog.showOkCancelDialog(activity, "亲亲" + "\n" + "帐户注销后信息将找不回来了哦~", "取消", "确认", new LogoutConfirmAction(this));
                break;
            default:
                break;
        }
    }

    /**
     * Nothing to load here; the views are filled in setListeners.
     */
    @Override
    public void onDataReady(Bundle savedInstanceState) {
    }

    /**
     * 刷新数据
     */
    public void onUserInfoUpdate(final boolean hasLogin) {
        refreshUserInfoViews();
    }

    /**
     * 刷新设置界面用户信息
     */
    public void onUserInfoUpdate() {
        // The session user is logged as JSON before the views are redrawn.
        LogUtils.dTag("Robin", "刷新设置界面用户信息。" + GsonUtils.toJson(UserSession.getUserInfo()));
        refreshUserInfoViews();
    }

    /** 显示绑定手机面板 */
    public void showBindPhoneDialog() {
        // The bind result callback object receives this fragment.
        VipDialog.showBindMobileDialog(activity, new BindResultCallback(this));
        // 报点
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_06);
    }

    /** 处理登录请求 */
    public final void onLoginRequested() {
        // 支持多种登录模式
        if (ChangHongLogin.isSupportedDevice()) {
            // When the device check passes, login goes through LoginChecker, and its callback only
            // logs the outcome. Otherwise the login dialog opens with a toast callback bound to
            // this fragment.
            LoginChecker.checkLogin(activity, true, (isLogin, bean) ->
                    LogUtils.dTag(tag, "isLogin:" + isLogin));
        } else {
            VipDialog.showLoginDialog(activity, true, new ToastCallback(this));
        }
    }

    /** 刷新界面信息 */
    public final void refreshUserInfoViews() {
        // The result is used without a null check, so the session must always return a user
        // object.
        ThumbUserInfo user = UserSession.getUserInfo();
        // 剔除无效手机号
        if (user.hasPhone() && !user.isLogin()) {
            user.setPhone(null);
            UserSession.saveUserInfo(user);
        }

        // The same drawable is shown while loading and when the image load fails.
        com.bumptech.glide.Glide.with(this)
                .load(ImageUrls.buildImageUrl(user.getHead_url()))
                .placeholder(R.drawable.icon_me_head)
                .error(R.drawable.icon_me_head)
                .into(ivAvatar);
        tvUserID.setText(String.valueOf(user.getId()));
        tvUserName.setText(user.getDisplayName());
        // vip
        tvVipState.setText(user.getVipDescription());
        // With a phone, the number is visible, the bind button is hidden and the unbind button is
        // shown. Without one, tvPhone is GONE, so its placeholder text is never seen, and only the
        // bind button shows.
        tvPhone.setText(user.hasPhone() ? user.getPhone() : "未绑定！");
        tvPhone.setVisibility(user.hasPhone() ? View.VISIBLE : View.GONE);
        tvBindPhone.setVisibility(user.hasPhone() ? View.GONE : View.VISIBLE);
        tvBindPhone.setText(user.isLogin() ? "点击绑定" : "点击登录");
        tvUnBindPhone.setVisibility(user.hasPhone() ? View.VISIBLE : View.GONE);

        // This call also updates needRenew.
        tvOpenVip.setText(buildVipStatusText(user));
        // The VIP badge needs both isVip and isVipValid to be true.
        ivVipFlag.setVisibility(user.isVip() && user.isVipValid() ? View.VISIBLE : View.GONE);

        // The login and logout buttons are mutually exclusive, based on isLogin.
        tvLogin.setVisibility(user.isLogin() ? View.GONE : View.VISIBLE);
        tvLoginOut.setVisibility(user.isLogin() ? View.VISIBLE : View.GONE);
    }

    /** 设置Vip状态文本 */
    public final CharSequence buildVipStatusText(ThumbUserInfo user) {
        String vipStatusText;
        if (user.isVip()) {
            // The monthly subscriber branch leaves needRenew untouched.
            if (user.isBaoYue()) {
                vipStatusText = "<font color= \"#865E22\">取消连续包月</font>";
            } else {
                needRenew = true;
                vipStatusText = "<font color= \"#FFFFFF\">立即续费</font>";
            }
        } else {
            needRenew = false;
            vipStatusText = "<font color= \"#FFFFFF\">立即开通</font>";
        }
        // A flags value of 0 is HtmlCompat's legacy parsing mode; the font colour survives as a
        // span in the returned text.
        return androidx.core.text.HtmlCompat.fromHtml(vipStatusText, 0);
    }

}
